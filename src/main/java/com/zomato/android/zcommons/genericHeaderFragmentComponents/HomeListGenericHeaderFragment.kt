package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment

/** A home list page with a generic header whose button runs its action. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment()

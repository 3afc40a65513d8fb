/*
 * Builds the CVV page in code as a vertical column: CVV field, Continue text, message view and
 * consent checkbox. onCreate reads a CardRecacheModel from the arguments and creates
 * CardCVVViewModel through a factory. Each CVV edit goes to onCvvChanged. A non-null
 * consentPopUpLiveData value opens an alert whose OK calls onContinueClicked, and each payment
 * result's message is written to the message view. Continue and the checkbox send their clicks
 * through dispatchers that are given this fragment and a code.
 */
package payments.zomato.paymentkit.cards.recachecard

import kotlin.jvm.internal.Ref
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import android.widget.CheckBox
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Asks a saved card's CVV before paying. Without a CVV, a card that asks for consent shows its consent popup
 * first; the popup's accept pays without one.
 */
class CardCVVFragment : Fragment() {

    lateinit var viewModel: CardCVVViewModel
        private set
    private var messageView: TextView? = null

    /** The page's views that its clicks read. */
    class CardCvvBinding(val root: LinearLayout, val consentCheckBox: CheckBox)

    lateinit var binding: CardCvvBinding
        private set

    /** The order whose card the consent is for, as tracked with the consent tap. */
    private val consentOrderRef = Ref.ObjectRef<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val model = arguments?.getSerializable(ARG_MODEL) as? CardRecacheModel ?: CardRecacheModel()
        // ViewModelProvider calls this factory only when no CardCVVViewModel is stored for this
        // fragment yet; a recreated fragment keeps the first view model and its model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CardCVVViewModel(model) as T
        })[CardCVVViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Every edit re-checks the CVV; with a length of 3, "12" and "12a" disable the button and
        // "123" enables it.
        root.addView(EditText(context).apply { doAfterTextChanged { viewModel.onCvvChanged(it) } })
        root.addView(TextView(context).apply {
            text = "Continue"
            setOnClickListener(ClickDispatcher(this@CardCVVFragment, 25))
        })
        messageView = TextView(context).also { root.addView(it) }
        val consent = CheckBox(context)
        // Filled before the listener is attached, so the ref the listener reads holds the order
        // id, or null when the argument is missing.
        consentOrderRef.element = (arguments?.getSerializable(ARG_MODEL) as? CardRecacheModel)?.orderId
        consent.setOnClickListener(SnippetClickListener(22, this, consentOrderRef))
        root.addView(consent)
        binding = CardCvvBinding(root, consent)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value shows nothing. Any other value builds a dialog on each delivery, including
        // the redelivery of the last value to a new view.
        viewModel.consentPopUpLiveData.observe(viewLifecycleOwner) { popUp ->
            popUp ?: return@observe
            AlertDialog.Builder(requireContext())
                .setTitle(popUp.title)
                .setMessage(popUp.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onContinueClicked() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // Only the result's message is shown; LiveData hands its last result to a recreated view,
        // which shows it again.
        viewModel.paymentResult.observe(viewLifecycleOwner) { messageView?.text = it.message }
    }

    companion object {
        const val ARG_MODEL = "card_recache_model"
    }
}

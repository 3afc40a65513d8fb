/*
 * Routes callbacks from many libraries and app screens through one class. The primary constructor
 * stores an owner object and an integer type, and each interface method casts owner to the one
 * class it needs before doing its work. The methods shared by several uses (apply, f, get, j, k
 * and onActivityResult) branch on type, and any type value they do not list falls into their else
 * branch. An owner whose class does not match the chosen branch therefore fails with a
 * ClassCastException at the cast. Owner and type are the only state, so one instance can be
 * invoked repeatedly.
 */
package com.application.zomato.zfe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.camera.core.C
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.facebook.FacebookException
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.z
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.mutation.Overlay
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.B
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.sessions.SessionEvents
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesRepository
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesViewModel
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheetViewModelHelper
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageRepository
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageViewModel
import com.daldelia.quickdelivery.ui.screens.orderhistory.CalvizoOrderHistoryFragment
import com.daldelia.quickdelivery.ui.screens.orderhistory.OrderHistoryViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.PrintFileTypes
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.pinelabs.KYCManager
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ScheduledFuture
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * Shared callback implementation; [type] selects which callback it stands for and
 * [owner] is the object that callback works on.
 */
class ZfeCallbackAdapter(
    @JvmField val owner: Any?,
    @JvmField val type: Int,
) : androidx.activity.result.ActivityResultCallback<Any?>,
    androidx.arch.core.util.Function<Any?, Any?>,
    GoogleMap.OnMapLoadedCallback,
    ViewClickListener,
    com.clevertap.android.sdk.task.e_2<Any?>,
    com.facebook.appevents.internal.d_2.a_2,
    z.d_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    com.google.android.exoplayer2.util.h_2.a_2<Any?>,
    com.google.android.exoplayer2.source.x.a_2,
    com.google.android.exoplayer2.source.rtsp.c_2.a_2,
    com.google.firebase.crashlytics.internal.analytics.a_2,
    com.google.firebase.inject.a_2.a_3<Any?>,
    com.google.android.gms.tasks.a_2<Any?, Any?>,
    com.google.firebase.firestore.util.g_2<Any?>,
    com.google.android.gms.tasks.c_2<Any?>,
    com.google.android.gms.tasks.d_2,
    com.google.android.gms.tasks.f_2<Any?, Any?>,
    com.google.android.datatransport.d_2<Any?, Any?>,
    androidx.core.util.Supplier<Any?> {

    /**
     * The event time is not used; the video size becomes the owner with type 8, which is what
     * invoke later casts owner to.
     */
    constructor(
        eventTime: com.google.android.exoplayer2.analytics.e_2.a_2,
        videoSize: com.google.android.exoplayer2.video.n,
    ) : this(videoSize, 8)

    /**
     * Loads a weights file, renames its layers, builds one b_2 from them and hands that b_2 to
     * every entry of the owner list, so owner must be a List of ModelManager.a_2. A failure at any
     * step leaves nothing handed out, so the entries are never called with a partial model.
     */
    override fun a(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = owner as List<ModelManager.a_2>

        // Layout: a 4-byte little-endian length, a JSON object of layer shapes, then the float weights.
        fun loadDataFile(dataFile: File): HashMap<String, com.facebook.appevents.ml.a_2>? {
            // When CrashShieldHandler flags d_2, the file is not even opened and null is returned,
            // the same result as a malformed file.
            if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.d_2::class.java)) {
                return null
            }
            try {
                try {
                    val fis = FileInputStream(dataFile)
                    // The whole file is read into one array sized by available(); readFully throws
                    // if fewer bytes arrive, and the inner catch below turns that into a null
                    // result.
                    val size = fis.available()
                    val buffer = DataInputStream(fis)
                    val data = ByteArray(size)
                    buffer.readFully(data)
                    buffer.close()
                    var offset = 0
                    val keyLength = 4
                    // Files shorter than the 4-byte header give null.
                    if (size < offset + keyLength) {
                        return null
                    }
                    // Example: first bytes 0x1A 0x00 0x00 0x00 give keyJsonLength 26, so the JSON
                    // occupies bytes 4 to 29 and the weights start at offset 30.
                    val keyJsonLength =
                        ByteBuffer.wrap(data, offset, keyLength).order(ByteOrder.LITTLE_ENDIAN).getInt()
                    offset += keyLength
                    // A negative length passes this check but makes the String constructor throw,
                    // which the inner catch turns into null.
                    if (size < offset + keyJsonLength) return null

                    val keyJsonString = String(data, offset, keyJsonLength, Charsets.UTF_8)
                    offset += keyJsonLength
                    val weights = HashMap<String, com.facebook.appevents.ml.a_2>()
                    val keys = JSONObject(keyJsonString)
                    val layers = keys.names()
                    val layerCount = layers.length()
                    // Layer names are sorted so the weight blocks are read in lexicographic name
                    // order, whatever order the JSON keys come in; the file's blocks have to
                    // follow that same order.
                    val layerChars = arrayOfNulls<String>(layerCount)
                    for (index in 0 until layerCount) {
                        layerChars[index] = layers.getString(index)
                    }
                    if (layerCount > 1) {
                        Arrays.sort(layerChars)
                    }
                    for (layerChar in layerChars) {
                        if (layerChar == null) continue
                        val dims = keys.getJSONArray(layerChar)
                        val dimCount = dims.length()
                        val shape = IntArray(dimCount)
                        // weightCount is the product of the dimensions: shape [3, 4] gives 12
                        // floats, read as 48 bytes, and an empty dimension list gives 1.
                        var weightCount = 1
                        for (j in 0 until dimCount) {
                            shape[j] = dims.getInt(j)
                            weightCount *= shape[j]
                        }

                        val byteCount = weightCount * 4
                        // One short block discards every layer read so far and returns null, so
                        // callers never see a partial map.
                        if (offset + byteCount > size) {
                            return null
                        }
                        val weightBuffer = ByteBuffer.wrap(data, offset, byteCount)
                        weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val dense = com.facebook.appevents.ml.a_2(shape)

                        // The floats are copied into the c array of a fresh a_2 built from the
                        // shape, and offset then moves past the block so the next sorted layer
                        // reads the following bytes.
                        weightBuffer.asFloatBuffer().get(dense.c, 0, weightCount)
                        weights[layerChar] = dense
                        offset += byteCount
                    }
                    return weights
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                // Exceptions such as IO or JSON errors are swallowed by the inner catch; only
                // other Throwables reach the crash shield report, and both paths end at the final
                // return null.
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(com.facebook.appevents.ml.d_2::class.java, e)
            }
            return null
        }

        // rules stays null when loading failed, which skips both the renaming and the model
        // building below.
        var rules: HashMap<String, com.facebook.appevents.ml.a_2>? = loadDataFile(file)

        if (rules != null) {
            val rulesWithName = HashMap<String, com.facebook.appevents.ml.a_2>()
            // The rename map comes from b_2.n; it is null when the crash shield flags b_2 or
            // reading n throws.
            val map: Map<String, String>? =
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.n
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(com.facebook.appevents.ml.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }

            var failed: Boolean = false
            // Keys found in the map are stored under their mapped name, and other keys keep their
            // own. Example: with a map of "k" to "m", a rule under "k" ends up under "m". If two
            // keys land on the same name, whichever is iterated later replaces the earlier one.
            for ((ruleKey, rule) in rules) {
                var key = ruleKey
                if (map!!.containsKey(ruleKey)) {
                    val value = map[ruleKey]
                    // A key mapped to a null value stops the loop and discards the whole set, not
                    // just that key.
                    if (value == null) {
                        failed = true
                        break
                    }
                    key = value
                }
                rulesWithName[key] = rule
            }
            if (failed) {
                rules = null
            } else {
                rules = rulesWithName
            }
        }

        var models: com.facebook.appevents.ml.b_2? = null
        if (rules != null) {
            // If the b_2 constructor throws, the exception is dropped and models stays null, so no
            // entry is called.
            try {
                models = com.facebook.appevents.ml.b_2(rules, null)
            } catch (e: Exception) {
            }
        }

        if (models != null) {
            for (slave in slaves) {
                val useCase = slave.a
                val ruleFile = slave.d
                // Example: useCase "u" and ruleFile "r" give the key "u_r_rule", so each entry
                // caches under its own name while all of them share the same models instance.
                val cacheKey = "${useCase}_${ruleFile}_rule"
                val model = slave.c
                ModelManager.a_2.a_3.b(model, cacheKey, C(12, slave, models))
            }
        }
    }

    /**
     * Type 1 updates a cart from a CartUpdateItemData, and type 22 encodes a session event. Every
     * other type maps a Resource through CrystalFragmentV2VMImpl.mapResource for the owning view
     * model.
     */
    override fun apply(input: Any?): Any? {
        when (type) {
            1 -> {
                val data = input as CartUpdateItemData
                val viewModel = owner as ZomatoPayV3CartViewModelImpl
                // Without a cart page response, nothing is handled and null is returned.
                val response: ZomatoPayV3CartPageResponse? = viewModel.cartRepository.getCartPageResponse()
                var result: Any? = null
                if (response != null) {
                    // A pending action is handled instead of the general cart update; Unit in
                    // result only marks that case and is overwritten further down.
                    val pendingAction = viewModel.pendingActionItemData
                    if (pendingAction != null) {
                        viewModel.handleActionItem(pendingAction)
                        result = Unit
                    }
                    if (result == null) {
                        viewModel.handleCartUpdate()
                    }
                    val repository = viewModel.cartRepository
                    val cart = repository.getCartSelectionState()
                    // An empty selection posts a "dismiss_page" action, but the order item is
                    // still updated and that result is returned.
                    if (cart != null && cart.getCartItemCount(cart.getSelectedItems()) == 0) {
                        viewModel.actionItemLiveData.postValue(ActionItemData("dismiss_page"))
                    }
                    val orderItem = data.orderItem
                    // The selection state is fetched from the repository again here rather than
                    // reusing cart, so the update reads it after the handling above.
                    result = viewModel.cartHelper.updateOrderItem(orderItem, repository.getCartSelectionState())
                }
                return result
            }

            22 -> {
                val sessionEvent = input as com.google.firebase.sessions.q
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                // The encoder's string output is turned into UTF-8 bytes for the caller.
                return encoded.toByteArray(Charsets.UTF_8)
            }

            else -> return CrystalFragmentV2VMImpl.mapResource(owner as CrystalFragmentV2VMImpl, input as Resource<*>)
        }
    }

    /**
     * Converts a time in microseconds to a sample index of the owner's stream metadata, clamped to
     * the sample range. Example: 1,500,000 microseconds at 44,100 Hz gives 66,150. A time past the
     * end gives totalSamples - 1, and a negative time gives 0.
     */
    fun b(timeUs: Long): Long {
        val streamMetadata = owner as com.google.android.exoplayer2.extractor.FlacStreamMetadata
        val durationTimes = timeUs * streamMetadata.sampleRate / 1000000L
        return com.google.android.exoplayer2.util.Util.constrainValue(durationTimes, 0L, streamMetadata.totalSamples - 1L)
    }

    /**
     * Returns whatever b() gives on the owner's persistence c_2.
     */
    override fun c(): Any? {
        return (owner as com.google.android.datatransport.runtime.scheduling.persistence.c_2).b()
    }

    /**
     * Each call builds a new source.a_2 around the owner's i_2.
     */
    override fun d(): com.google.android.exoplayer2.source.x {
        return com.google.android.exoplayer2.source.a_2(owner as com.google.android.exoplayer2.extractor.i_2)
    }

    /**
     * The incoming result is ignored, and the returned task comes from activate() on the
     * FirebaseRemoteConfig owner, so this continuation chains activation after the previous task.
     */
    override fun e(result: Any?): Task<Any?> {
        @Suppress("UNCHECKED_CAST")
        return (owner as com.google.firebase.remoteconfig.FirebaseRemoteConfig).activate() as Task<Any?>
    }

    override fun f(task: Task<Any?>): Any? {
        when (type) {
            14 -> {
                // Returns true whenever task.p() holds, even when the report file could not be
                // deleted; only the logging differs, a(3) on success and a(5) on failure. The path
                // strings read here are discarded.
                if (task.p()) {
                    val report = task.l() as CrashlyticsReportWithSessionId
                    val logger = com.google.firebase.crashlytics.internal.e_2.c
                    logger.a(3)
                    val reportFile = report.b()
                    if (reportFile.delete()) {
                        reportFile.getPath()
                        logger.a(3)
                    } else {
                        reportFile.getPath()
                        logger.a(5)
                    }
                    return true
                } else {
                    // When task.p() is false, the result is false and only a log call is made.
                    val logger = com.google.firebase.crashlytics.internal.e_2.c
                    task.k()
                    logger.a(5)
                    return false
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = owner as TaskCompletionSource<Any?>
                // A task for which p() holds passes l() to the completion source's d(). Otherwise
                // a non-null k() goes to c(), and when k() is null the completion source is left
                // as it is.
                if (task.p()) {
                    completionSource.d(task.l())
                } else if (task.k() != null) {
                    completionSource.c(task.k())
                }
                return null
            }
        }
    }

    /**
     * The error argument is ignored: while the fragment has an activity, every call finishes it
     * with RESULT_OK and carries the bundle, or an empty Bundle, as extras. Nothing happens once
     * the fragment has no activity.
     */
    override fun g(bundle: Bundle?, error: FacebookException?) {
        val fragment = owner as FacebookDialogFragment
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtras(bundle ?: Bundle())
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Type 17 runs an index backfill pass and returns how many documents it processed. Types 23,
     * 25, 26 and 27 and the else branch each build a new view model for the owning sheet or
     * fragment.
     */
    override fun get(): Any? {
        val target = owner
        when (type) {
            17 -> {
                val backfiller = target as com.google.firebase.firestore.local.c_2
                val indexManagerSupplier = backfiller.c
                val indexManager: IndexManager = indexManagerSupplier.get()
                val processedCollectionGroups = HashSet<String>()
                // backfiller.e is the per-call document budget; each collection group spends from
                // it, and the loop stops once it reaches zero.
                val maxDocumentsToProcess = backfiller.e
                var documentsToProcess = maxDocumentsToProcess
                while (documentsToProcess > 0) {
                    val collectionGroup = indexManager.f()
                    // A group is processed at most once per call: the loop ends when f() yields no
                    // group or repeats one already handled, even if budget remains. Example: with
                    // a budget of 50, if group A takes 30 documents and f() then returns A again,
                    // the call returns 30.
                    if (collectionGroup == null || processedCollectionGroups.contains(collectionGroup)) {
                        break
                    }
                    Logger.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val collectionIndexManager: IndexManager = indexManagerSupplier.get()
                    val localDoc = backfiller.d.get()
                    val indexOffset = collectionIndexManager.c(collectionGroup)
                    // First, up to the remaining budget of documents after the group's stored
                    // offset is read.
                    val documentMap = localDoc.a.b(collectionGroup, indexOffset, documentsToProcess)

                    // Only the budget left after those documents is spent on overlays, which are
                    // requested from indexOffset.e onward; when no budget is left, an empty map is
                    // used.
                    val overlays: Map<com.google.firebase.firestore.model.DocumentKey, Overlay> =
                        if (documentsToProcess - documentMap.size > 0) {
                            localDoc.c.d(indexOffset.e, documentsToProcess - documentMap.size, collectionGroup)
                        } else {
                            HashMap()
                        }

                    var largestBatchId = -1
                    for (overlay in overlays.values) {
                        // An overlay whose key is not yet in documentMap adds a document. That
                        // document is read through localDoc.a.a when overlay.b() is a k_2, and
                        // otherwise comes from MutableDocument.n for the key. largestBatchId keeps
                        // the highest overlay.a() and stays -1 without overlays.
                        if (!documentMap.containsKey(overlay.b().a)) {
                            val key = overlay.b().a
                            documentMap[key] = if (overlay.b() is com.google.firebase.firestore.model.mutation.k_2) {
                                localDoc.a.a(key)
                            } else {
                                MutableDocument.n(key)
                            }
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.a())
                    }
                    localDoc.f(overlays, documentMap.keys)
                    val entries = com.google.firebase.firestore.local.d_2.a(
                        largestBatchId,
                        localDoc.a(documentMap, overlays, Collections.emptySet())
                    )
                    val documents: ImmutableSortedMap<com.google.firebase.firestore.model.DocumentKey, com.google.firebase.firestore.model.g_2> =
                        entries.b
                    collectionIndexManager.a(documents)

                    val iterator = documents.iterator()
                    // Starting from the stored offset means the offset only moves forward: a
                    // document whose offset compares lower cannot pull it back.
                    var maxOffset = indexOffset
                    while (iterator.hasNext()) {
                        val newOffset = FieldIndex.IndexOffset.b(iterator.next().value)
                        if (newOffset.compareTo(maxOffset) > 0) {
                            maxOffset = newOffset
                        }
                    }
                    // The batch component likewise never drops below indexOffset.e, because of the
                    // max with entries.a.
                    val newOffset = com.google.firebase.firestore.model.b_2(
                        maxOffset.c,
                        maxOffset.d,
                        Math.max(entries.a, indexOffset.e)
                    )
                    Logger.a("IndexBackfiller", "Updating offset: %s", newOffset)
                    collectionIndexManager.g(collectionGroup, newOffset)
                    // Example: with a budget of 50, group A yields 30 documents and group B yields
                    // 20, leaving 0, so the loop ends and the call returns 50.
                    documentsToProcess -= documents.size()
                    processedCollectionGroups.add(collectionGroup)
                }
                return maxDocumentsToProcess - documentsToProcess
            }

            23 -> {
                val sheet = target as TipsCartBottomSheet
                val respository = TipsRespository()
                val model = TipsCartModel(sheet.initModel)
                val arguments = sheet.arguments
                // The tip amount comes from the "extra_data" argument only when that argument is a
                // TipsCartInitModel with a non-null tipAmount; any other value leaves it null.
                val serializable: Serializable? = arguments?.getSerializable("extra_data")
                val initModel = serializable as? TipsCartInitModel
                var tipAmountValue: Int? = null
                if (initModel != null) {
                    val tipAmount = initModel.tipAmount
                    if (tipAmount != null) {
                        tipAmountValue = tipAmount.toInt()
                    }
                }
                val paymentsHelperViewModel: PaymentsHelperViewModel = sheet.getPaymentsHelperViewModel()
                return TipsCartVMImpl(model, respository, tipAmountValue, paymentsHelperViewModel)
            }

            25 -> {
                val sheet = target as AlternativesBottomSheet
                val repository = AlternativesRepository()
                // Each call builds a new repository and view model, so two view models made by
                // this supplier share nothing.
                return AlternativesViewModel(
                    repository,
                    sheet.snippetInteractionProvider,
                    AlternativesBottomSheetViewModelHelper(sheet)
                )
            }

            26 -> {
                val sheet = target as GiftingMessageBottomSheet
                val repository = GiftingMessageRepository(sheet.giftingData)
                return GiftingMessageViewModel(repository, sheet.snippetInteractionProvider)
            }

            27 -> {
                val fragment = target as CalvizoOrderHistoryFragment
                // Unlike the other branches, this one uses the fragment's own lazy repository,
                // which is created on first access and reused afterwards.
                val repository = fragment.repositoryLazy.value
                val provider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED)
                return OrderHistoryViewModel(repository, provider)
            }

            else -> {
                val fragment = target as PDPBottomSheetFragment
                val repository = PdpRepository()
                // The same PdpRepository instance fills both repository parameters.
                return PdpViewModel(repository, repository, fragment.getPdpData(), fragment.interactionProvider)
            }
        }
    }

    /**
     * The bundle is handed unchanged to h on the owner's a.
     */
    override fun h(bundle: Bundle?) {
        (owner as com.google.firebase.crashlytics.a_2).a.h(bundle)
    }

    /**
     * Calls s0() and then r0() on the listener; owner must be the video.n set by the secondary
     * constructor.
     */
    override fun invoke(listener: Any?) {
        val analyticsListener = listener as com.google.android.exoplayer2.analytics.e_2
        analyticsListener.s0()
        (owner as com.google.android.exoplayer2.video.n).a
        analyticsListener.r0()
    }

    override fun j(task: Task<Any?>) {
        when (type) {
            // The completed task is not inspected. Type 18 passes the owner Intent to B.b, and
            // every other type cancels the owner ScheduledFuture without interrupting it if it is
            // running.
            18 -> B.b(owner as Intent)
            else -> (owner as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun k(provider: com.google.firebase.inject.Provider<Any?>) {
        when (type) {
            // The owner c_2 is passed to a() on the interop object that the provider returns, and
            // then a log call follows.
            13 -> {
                (provider.get() as com.google.firebase.remoteconfig.interop.a_2)
                    .a(owner as com.google.firebase.crashlytics.internal.c_2)
                com.google.firebase.crashlytics.internal.e_2.c.a(3)
            }

            else -> {
                val credentialsProvider = owner as com.google.firebase.firestore.auth.b_2
                // Locking on the credentials provider keeps the assignment of a and the calls to
                // e() and a.c() together against other code that locks the same object.
                synchronized(credentialsProvider) {
                    credentialsProvider.a = provider.get() as com.google.firebase.auth.internal.a_2
                    credentialsProvider.e()
                    credentialsProvider.a.c()
                }
            }
        }
    }

    /**
     * The exception and the owner are forwarded to the static RemoteConfigManager.a.
     */
    override fun l(exception: Exception) {
        RemoteConfigManager.a(owner as RemoteConfigManager, exception)
    }

    override fun onActivityResult(result: Any?) {
        val target = owner
        when (type) {
            0 -> {
                // A null result makes isGranted!! throw, and the catch below logs that through
                // CrashLogger, as it does any other exception.
                val isGranted = result as Boolean?
                val fragment = target as ZFEOnboardingFragment
                try {
                    if (isGranted!!) {
                        val context = fragment.context
                        val kycManagerProvider = fragment.kycManagerProvider
                        var kycManager: KYCManager? = null
                        // KYC starts only when both a context and a provider exist; otherwise a
                        // granted permission has no visible effect.
                        if (context != null && kycManagerProvider != null) {
                            kycManager = kycManagerProvider.a(context)
                        }
                        if (kycManager != null) {
                            kycManager.a(
                                fragment.kycResultLauncher,
                                fragment.USERNAME,
                                fragment.CKYC_UNIQUE_ID
                            )
                        }
                    } else {
                        var activity = fragment.activity
                        if (activity != null) {
                            // A finishing or destroyed activity gets no denial dialog.
                            if (activity.isFinishing || activity.isDestroyed) {
                                activity = null
                            }
                            if (activity != null) {
                                PermissionDialogHelper.showPermissionDeniedDialog(
                                    PermissionData("android.permission.CAMERA", activity),
                                    activity,
                                    123,
                                    true,
                                    null
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }

            else -> {
                // This branch picks up a document URI for printing; a null URI does nothing.
                val uri = result as Uri?
                val activity = target as CalvizoPrintActivity

                if (uri != null) {
                    // The extension comes from the MIME type that the content resolver reports,
                    // and it must be in PrintFileTypes.SUPPORTED_EXTENSIONS for the file to be
                    // accepted.
                    var fileExtension =
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(
                                activity
                                    .getContentResolver()
                                    .getType(uri)
                            )

                    if (PrintFileTypes.SUPPORTED_EXTENSIONS.contains(fileExtension)) {
                        // The descriptor is opened only to read the file size, and use closes it
                        // when the block ends.
                        val parcelFileDescriptor =
                            activity
                                .getContentResolver()
                                ?.openFileDescriptor(uri, "r")

                        // The elvis branch runs when no descriptor opens. It also runs when the
                        // use block itself ends in null, for example when the current fragment is
                        // not a CalvizoPrintLandingPageFragment.
                        parcelFileDescriptor?.use {
                            // Files up to 10,000,000 bytes are accepted, so a file of exactly
                            // 10,000,000 bytes still passes. The view model receives the extension
                            // first and then the URI. Every state here is shown only when the
                            // current fragment is a CalvizoPrintLandingPageFragment.
                            if (it.statSize <= 10000000L) {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.getPrintViewModel()
                                    ?.setFileType(fileExtension)
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.getPrintViewModel()
                                    ?.fileUriObserver?.postValue(uri)
                            } else {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                                    ResourceUtils.getString(R.string.file_size_too_large_title),
                                    ResourceUtils.getString(R.string.file_size_too_large_subtitle),
                                    R.drawable.qd_ic_uploading_error,
                                    true
                                )
                            }
                        } ?: (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            ResourceUtils.getString(R.string.general_error_title),
                            ResourceUtils.getString(R.string.general_error_subtitle),
                            R.drawable.qd_ic_uploading_error,
                            true
                        )
                    } else {
                        (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            ResourceUtils.getString(R.string.invalid_file_title),
                            ResourceUtils.getString(R.string.invalid_file_subtitle_beginning) + fileExtension?.uppercase() + ResourceUtils.getString(
                                R.string.invalid_file_subtitle_end
                            ),
                            R.drawable.qd_ic_uploading_error,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * The clicked view is ignored, and the owner handles the click.
     */
    override fun onClick(v: View?) {
        BaseRvDataHolderImpl.handleClick(owner as BaseRvDataHolderImpl)
    }

    /**
     * Nothing happens when the fragment has no listener.
     */
    override fun onMapLoaded() {
        val fragment = owner as CrystalMapFragment
        fragment.mapLoadedListener?.onMapLoaded()
    }

    /**
     * The result is ignored: a_5 is appended to the list d, and then each provider in c removes
     * its push type. ArrayList.remove drops only the first match, so with d empty, a_5 [X, X, Y]
     * and one provider of type X, d ends as [X, Y].
     */
    override fun onSuccess(result: Any?) {
        val pushProviders = owner as com.clevertap.android.sdk.pushnotification.k_2
        val pushTypes: ArrayList<PushConstants.PushType> = pushProviders.d
        pushTypes.addAll(pushProviders.a_5)
        for (provider in pushProviders.c) {
            pushTypes.remove(provider.getPushType())
        }
    }
}

/*
 * Keeps one process-wide queue of Jumbo rows that is read and changed only on a single scheduled
 * daemon thread, so the list, the loaded flag and the cache file need no locks. A call to enqueue
 * wraps a row with its table and optional src_id. On that thread, rows cached by earlier runs are
 * merged in ahead of the new row, and the new row is then appended to the file. An upload posts
 * the oldest entries, at most 200 of them. After a 2xx response it drops that many entries from
 * the head and rewrites the file with the rest. Instances come only from getInstance, and the
 * constructor starts the periodic upload.
 */
package com.library.zomato.jumbo2

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.helpers.ResourceUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The queue behind [Jumbo]. Rows are kept in memory and appended to a file in the app's files
 * directory, so rows of an earlier run that were not uploaded are sent later. The queue is
 * uploaded as one JSON batch to `<base url>jumbo/v2/events` when it reaches [BATCH_SIZE] rows,
 * every [FLUSH_INTERVAL_SECONDS] seconds, and when [flush] is called. Uploaded rows are removed
 * from memory and disk; a failed upload keeps them for the next attempt.
 */
class JumboEventManager private constructor() {

    /**
     * A single thread runs every task in submission order, which is what lets the queue and the
     * file be used without synchronization.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "jumbo-events").apply { isDaemon = true }
    }
    /**
     * Oldest entries sit at index 0, which is why a successful upload removes entries from the
     * front.
     */
    private val queue = ArrayList<JsonObject>()
    /**
     * Built lazily, so no client exists until the first upload attempt.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Set only once a files directory is available, so while the context is missing each call
     * tries the load again instead of skipping the cached rows.
     */
    private var loadedFromDisk = false

    /**
     * The first run comes 30 seconds after creation, and each later run starts 30 seconds after
     * the previous one ends, so slow uploads cannot overlap.
     */
    init {
        executor.scheduleWithFixedDelay({ uploadPending() }, FLUSH_INTERVAL_SECONDS, FLUSH_INTERVAL_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * Builds the entry on the caller's thread, for example
     * {"table":"jevents","src_id":"x","row":{...}}; src_id is left out when it is null.
     */
    fun enqueue(table: String, srcId: String?, row: JsonObject) {
        val entry = JsonObject().apply {
            addProperty("table", table)
            srcId?.let { addProperty("src_id", it) }
            add("row", row)
        }
        executor.execute {
            // Loads the file before adding, so rows from earlier runs stay ahead of this one.
            loadFromDiskIfNeeded()
            queue.add(entry)
            appendToDisk(entry)
            // The 20th queued entry triggers an upload. If that upload fails, every later enqueue
            // retries it while 20 or more entries remain.
            if (queue.size >= BATCH_SIZE) uploadPending()
        }
    }

    /**
     * Uploads everything queued, including rows cached on disk by earlier runs.
     */
    fun flush() {
        executor.execute { uploadPending() }
    }

    private fun uploadPending() {
        loadFromDiskIfNeeded()
        if (queue.isEmpty()) return
        // Copies the head: with 250 entries queued, 200 are sent and 50 wait for the next run.
        val batch = ArrayList(queue.take(MAX_UPLOAD))
        val events = JsonArray().apply { batch.forEach { add(it) } }
        val body = JsonObject().apply { add("events", events) }.toString()
        // If no base URL can be had, nothing is sent and the queue stays as it is.
        val url = try {
            CommonsKitHelper.getBaseUrl() + UPLOAD_PATH
        } catch (e: Exception) {
            return
        }
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody(JSON))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // No entry can be added during the call, because adding runs on this same
                    // thread, so the head still holds exactly the rows that were sent.
                    repeat(batch.size) { queue.removeAt(0) }
                    // Persists the remaining entries, so a restart does not send the uploaded rows
                    // again.
                    rewriteDisk()
                } else {
                    // On a non-2xx response the queue and the file are left untouched for the next
                    // attempt.
                    Log.w(TAG, "upload of ${batch.size} rows failed: HTTP ${response.code}")
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "upload of ${batch.size} rows failed: ${e.message}")
        }
    }

    private fun queueFile(): File? = try {
        File(ResourceUtils.getContext().filesDir, QUEUE_FILE)
    } catch (e: IllegalStateException) {
        // No application yet: the rows stay in memory only.
        null
    }

    private fun loadFromDiskIfNeeded() {
        if (loadedFromDisk) return
        val file = queueFile() ?: return
        // Set before the existence check, so a missing file counts as loaded.
        loadedFromDisk = true
        if (!file.exists()) return
        // Lines that do not parse as a JSON object are dropped, blank ones included.
        val stored = file.readLines().mapNotNull { line ->
            try {
                JsonParser.parseString(line).asJsonObject
            } catch (e: Exception) {
                null
            }
        }
        // Puts disk rows ahead of any entries queued in memory before the file became reachable.
        queue.addAll(0, stored)
    }

    private fun appendToDisk(entry: JsonObject) {
        val file = queueFile() ?: return
        try {
            // The file holds one JSON object per line.
            file.appendText(entry.toString() + "\n")
        } catch (e: IOException) {
            Log.w(TAG, "could not cache a row: ${e.message}")
        }
    }

    private fun rewriteDisk() {
        val file = queueFile() ?: return
        try {
            // Replaces the whole file; an empty queue leaves an empty file.
            file.writeText(queue.joinToString("") { it.toString() + "\n" })
        } catch (e: IOException) {
            Log.w(TAG, "could not rewrite the row cache: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "JumboEventManager"
        private const val QUEUE_FILE = "jumbo_event_queue.jsonl"
        private const val UPLOAD_PATH = "jumbo/v2/events"
        /**
         * An upload is triggered at 20 entries, but one request may carry up to 200 when a backlog
         * has built up.
         */
        private const val BATCH_SIZE = 20
        private const val MAX_UPLOAD = 200
        private const val FLUSH_INTERVAL_SECONDS = 30L
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @Volatile
        private var instance: JumboEventManager? = null

        /**
         * Double-checked locking on the volatile field creates exactly one manager, even under
         * concurrent first calls.
         */
        @JvmStatic
        fun getInstance(): JumboEventManager =
            instance ?: synchronized(this) {
                instance ?: JumboEventManager().also { instance = it }
            }
    }
}

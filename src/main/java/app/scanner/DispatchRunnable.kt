/*
 * Runs one of four tasks picked by kind, casting payload and target to the types that task needs.
 * Kind 0 completes a task with a supplier's result or error. Kind 1 turns rollout assignments into
 * records, stores them under the store's lock, and queues follow-up work when they change. Kind 2
 * moves a dialog's root view to the center, bottom or top. Any other kind saves an optional JPEG
 * of a scan frame, packs the scan result into an Intent, returns it as the activity result and
 * finishes.
 */
package app.scanner

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.DialogPosition
import app.loader.TypedHolder
import ca.CrashlyticsController
import cb.RolloutAssignmentData
import cb.RolloutsState
import com.google.android.gms.tasks.TaskCompletionSource
import fc.ScanConfig
import fc.ScanFrame
import fc.ScanPayload
import gb.ResultMetadataType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import x9.DialogBinding
import y6.RolloutsHolder
import y9.BackgroundExecutor
import z5.RolloutStateStore
import z9.RolloutAssignmentRecord
import z9.RolloutsMessages

/**
 * Runs one of several tasks, chosen by [kind], on [payload] and [target].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val payload: Any,   // delegate instance (either TypedHolder, RolloutsHolder, DialogPosition, TaskSupplier)
    @JvmField val target: Any     // dependent value (ScanPayload, RolloutsState, AlertDialog, TaskCompletionSource)
) : Runnable {
    override fun run() {
        // If payload or target does not match the types for kind, the casts throw
        // ClassCastException. Any kind other than 0, 1 or 2 falls to the scan branch.
        when (kind) {
            0 -> { // ← executor branch
                val supplier = payload as TaskSupplier
                val completionSource = target as TaskCompletionSource<Any?>
                // An Exception from the supplier fails the task instead of escaping run.
                // Throwables that are not Exceptions are not caught.
                try {
                    completionSource.setResult(supplier.get())
                } catch (ex: Exception) {
                    completionSource.setException(ex)
                }
            }

            1 -> { // ← CrashlyticsController branch
                val holder = payload as RolloutsHolder
                val rolloutsState = target as RolloutsState
                val proxy = holder.controller as CrashlyticsController
                val rolloutAssignmentList = rolloutsState.rolloutAssignments

                // Builds one record per assignment, in list order. parameterValue keeps only its
                // first 256 characters: a 300-character value is cut to 256, and shorter values
                // stay whole.
                val records: List<RolloutAssignmentRecord> =
                    rolloutAssignmentList.map { entry ->
                        val assignment = entry as RolloutAssignmentData
                        // Reading the static field makes sure RolloutsMessages is initialized
                        RolloutsMessages.holder
                        RolloutAssignmentRecord(
                            assignment.rolloutId,
                            assignment.parameterKey,
                            assignment.parameterValue.take(256),
                            assignment.variantId,
                            assignment.templateVersion
                        )
                    }

                val synchronizedStore = proxy.rolloutStateStore
                // The update and the getRecords snapshot happen under the same lock, so the queued
                // work sees the records this update produced.
                synchronized(synchronizedStore) {
                    // Follow-up work is queued only when update returns true. It runs on the
                    // background executor, not on this thread.
                    if ((proxy.rolloutStateStore as RolloutStateStore).update(records)) {
                        val currentRecords = (proxy.rolloutStateStore as RolloutStateStore).getRecords()
                        (proxy.backgroundExecutor as BackgroundExecutor).executor
                            .execute(androidx.activity.q_2(26, proxy, currentRecords))
                    }
                }

                // The debug line is written only when the tag is loggable at level 3, which is
                // Log.DEBUG.
                when (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    true -> Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null as Throwable?)
                    false -> {}
                }
            }

            2 -> { // ← DialogPosition branch
                val dialogPosition = payload as DialogPosition
                val alertDialog = target as AlertDialog
                val rootView = DialogBinding.get().root as ConstraintLayout
                val layoutParams = rootView.layoutParams as RelativeLayout.LayoutParams

                // Reset rules
                layoutParams.addRule(10, 0)
                // Rules 10, 13 and 12 are RelativeLayout's align-parent-top, center-in-parent and
                // align-parent-bottom. Passing 0 clears each one, so only the rule chosen below
                // stays.
                layoutParams.addRule(13, 0)
                layoutParams.addRule(12, 0)

                // Any ordinal other than 0, 1 or 2 leaves all three rules cleared.
                when (dialogPosition.ordinal) {
                    0 -> layoutParams.addRule(13, -1)  // center
                    1 -> layoutParams.addRule(12, -1)  // bottom
                    2 -> {
                        layoutParams.addRule(10, -1)   // top
                        // The margin is 1000 dp in pixels. For example, density 2.0 gives 2000 px,
                        // and toInt drops any fraction.
                        val margin = (1000 *
                                alertDialog.context.resources.displayMetrics.density).toInt()
                        layoutParams.bottomMargin = margin
                    }
                    // default/unknown cases do nothing
                }
                (DialogBinding.get().root as ConstraintLayout).layoutParams = layoutParams
                (DialogBinding.get().root as ConstraintLayout).requestLayout()
            }

            else -> { // ← TypedHolder branch
                val delegate = payload as TypedHolder
                val scanPayload = target as ScanPayload
                val scanConfig = delegate.delegate as ScanConfig
                // The path is null when saveImage is off, and also when writing the file fails.
                val finalImagePath = if (scanConfig.saveImage) {
                    val scanFrame: ScanFrame = scanPayload.frame
                    val imageData = scanFrame.image
                    val width = imageData.width
                    val height = imageData.height
                    // The rect covers the whole frame, so the entire image is encoded as JPEG at
                    // quality 90.
                    val areaRect = Rect(0, 0, width, height)
                    val yuvImage = YuvImage(imageData.data, scanFrame.format, width, height, null)
                    val baos = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(areaRect, 90, baos)
                    val jpegBytes = baos.toByteArray()
                    // inSampleSize 2 halves each side while decoding. For example, a 1280x720
                    // frame becomes a 640x360 bitmap.
                    val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                    val decodedBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, options)
                    val rotationDegrees = scanFrame.rotation
                    // The bitmap is rotated only when the frame's rotation is non-zero. A
                    // 90-degree rotation swaps width and height, for example 640x360 becomes
                    // 360x640. Passing false turns off filtering.
                    val rotatedBitmap = if (rotationDegrees != 0) {
                        val rotationMatrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
                        Bitmap.createBitmap(
                            decodedBitmap, 0, 0,
                            decodedBitmap.width, decodedBitmap.height,
                            rotationMatrix, false
                        )
                    } else {
                        decodedBitmap
                    }
                    try {
                        val cacheDir = scanConfig.activity.cacheDir
                        // createTempFile gives a new, unique name in the activity's cache
                        // directory, using the given prefix and suffix.
                        val tempFile = File.createTempFile("barcodeimage", ".jpg", cacheDir)
                        val fos = FileOutputStream(tempFile)
                        // The file is written at JPEG quality 100, so no further quality is lost
                        // on top of the earlier quality-90 step.
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        tempFile.absolutePath
                    } catch (ioe: IOException) {
                        // Only an IOException is caught. It is logged, and the result is sent
                        // without an image path.
                        Log.w("k", "Unable to create temporary file and store bitmap! $ioe")
                        null
                    }
                } else {
                    null
                }

                val activity = scanConfig.activity
                val resultMessage = Intent("com.google.zxing.client.android.SCAN")
                resultMessage.addFlags(524288)
                resultMessage.putExtra("SCAN_RESULT", scanPayload.result.text)
                resultMessage.putExtra(
                    "SCAN_RESULT_FORMAT",
                    scanPayload.result.format.toString()
                )
                val rawBytes = scanPayload.result.rawBytes
                // Raw bytes are attached only when present and non-empty.
                if (rawBytes != null && rawBytes.isNotEmpty()) {
                    resultMessage.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val rawMetadata = scanPayload.result.resultMetadata
                if (rawMetadata != null) {
                    // Each metadata extra is added only when its key is present. A missing value
                    // gives null and is skipped.
                    if (rawMetadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        resultMessage.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            rawMetadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    (rawMetadata[ResultMetadataType.ORIENTATION] as Number?)?.let {
                        resultMessage.putExtra("SCAN_RESULT_ORIENTATION", it.toInt())
                    }
                    (rawMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?)?.let {
                        resultMessage.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", it)
                    }
                    (rawMetadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?)?.let { segments ->
                        var segIndex = 0
                        for (segmentBytes in segments) {
                            resultMessage.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$segIndex", segmentBytes)
                            segIndex++
                        }
                    }
                }
                if (finalImagePath != null) {
                    resultMessage.putExtra("SCAN_RESULT_IMAGE_PATH", finalImagePath)
                }
                // -1 is Activity.RESULT_OK. The result Intent is set before finish is called.
                activity.setResult(-1, resultMessage)
                scanConfig.finish()
            }
        }
    }
}

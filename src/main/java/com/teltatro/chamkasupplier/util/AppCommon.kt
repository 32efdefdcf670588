/*
 * Static helpers for the supplier app: picking the environment from a phone prefix, shrinking and
 * rotating photos into Base64 text or cache files, building OkHttp multipart parts, streaming a
 * response body into the cache, keeping line-per-item JSON files, and turning Gson trees into
 * plain maps and lists. Image handling decodes the file at uri.path, resizes it with resizeBitmap,
 * rotates it with rotateImage according to its EXIF orientation, then writes JPEG at quality 75.
 * The file helpers share the layout cacheDir/<directory>/<fileName>.enc: saveToFile appends,
 * readFromFile parses each line and deleteFileFromLocal removes the file. Most failures are caught
 * and reported as an empty string, null, false or an empty list.
 */
package com.teltatro.chamkasupplier.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import com.teltatro.chamkasupplier.ui.sale.Gallery
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Every function lives in the companion object, so callers use AppCommon.name without creating an
 * instance.
 */
class AppCommon {

    companion object {
        /**
         * Returns DEV only when the phone starts with exactly "*888*". For example, "*888*0123"
         * gives DEV, while "0123456" gives PROD.
         */
        fun checkEnv(phone: String): AppEnv {
            // Up to the first five characters; a shorter phone is never DEV.
            val firstCode = phone.take(5)
            return if (firstCode == "*888*")
                AppEnv.DEV
            else
                AppEnv.PROD
        }

        /**
         * Scales every image to 900 pixels wide, so smaller images are enlarged. Any exception
         * returns "", including a null uri.path or a file that BitmapFactory cannot decode;
         * decodeFile then yields null, which fails when passed to resizeBitmap.
         */
        fun convertBitmapBase64(uri: Uri): String {
            try {
                val path = uri.path!!
                val bm = BitmapFactory.decodeFile(path)
                // A height of 0 keeps the aspect ratio. For example, 1800x1200 has a ratio of 1.5,
                // giving 900/1.5 = 600, so the result is 900x600.
                var resizedBitmap = resizeBitmap(bm, 900, 0)!!

                // EXIF is read from the original file but applied to the already resized bitmap.
                // Orientations other than 90, 180 and 270, including flips and undefined, leave
                // the bitmap as it is.
                val ei = ExifInterface(uri.path!!)
                val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 90)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 180)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 270)
                    }
                }

                val baos = ByteArrayOutputStream()
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos)

                // Base64.DEFAULT inserts line breaks into the output, so the string is not a
                // single line.
                return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * The result is delivered through completion on the calling thread: either the Uri of the
         * saved file or null after any exception. When fileName is null, a timestamped name is
         * generated. The path parameter names a subfolder of cacheDir.
         */
        fun compress(
            context: Context,
            fileName: String? = null,
            uri: Uri,
            maxResize: Int,
            path: String,
            completion: (Uri?) -> Unit
        ) {

            var resizedBitmap: Bitmap

            // Creates the subfolder if needed, replaces any file with the same name and writes
            // JPEG at quality 75. It then passes a Uri parsed from the bare absolute path, which
            // has no scheme. Because this runs inside the outer try, an exception thrown by
            // completion itself leads to a second call with null.
            fun createDirectoryAndSaveFile(imageToSave: Bitmap, fileName: String) {

                val directoryFile =
                    File(context.cacheDir.absolutePath + File.separator + path).absolutePath

                val storageDirectory = File(directoryFile)

                if (!storageDirectory.exists())
                    storageDirectory.mkdirs()

                val file = File(directoryFile + File.separator + fileName)

                if (file.exists())
                    file.delete()
                file.createNewFile()

                val fOut = FileOutputStream(file)
                imageToSave.compress(Bitmap.CompressFormat.JPEG, 75, fOut)
                fOut.flush()
                fOut.close()
                completion(Uri.parse(file.absolutePath))
            }

            try {

                // This local shadows the path parameter only from here on. The nested function
                // above still uses the parameter as the folder name.
                val path = uri.path!!
                val bm: Bitmap = BitmapFactory.decodeFile(path)

                val width = bm.width
                val height = bm.height

                // Scales only when both sides exceed maxResize, and then makes the longer side
                // equal to maxResize. With maxResize 1000, 3000x4000 becomes 750x1000, while
                // 1200x800 stays unchanged because its height is not above 1000.
                resizedBitmap = if (height > maxResize && width > maxResize) {
                    if (width < height) {
                        resizeBitmap(bm, 0, maxResize)!!
                    } else {
                        resizeBitmap(bm, maxResize, 0)!!
                    }
                } else
                    bm

                val ei = ExifInterface(uri.path!!)
                val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 90)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 180)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        resizedBitmap = rotateImage(resizedBitmap, 270)
                    }
                }

                val naming = fileName ?: "JPEG_" + System.currentTimeMillis() + ".jpg"
                createDirectoryAndSaveFile(resizedBitmap, naming)

            } catch (e: Exception) {
                completion(null)
            }

        }

        /**
         * A width or height of zero or less is derived from the bitmap's aspect ratio. If both are
         * zero, both stay 0, createScaledBitmap throws and null is returned. Callers use !!, so
         * that null ends in their own catch.
         */
        private fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
            var width = width
            var height = height
            return try { //aspect ratio of bitmap
                val aspectRatio: Float = bitmap.width.toFloat() / bitmap.height

                //if height is zero then new height will be calculated based on bitmap aspect ratio
                if (height <= 0) {
                    height = (width / aspectRatio).roundToInt()
                }

                //if width is zero then new width will be calculated based on bitmap aspect ratio
                if (width <= 0) {
                    width = (height * aspectRatio).roundToInt()
                }

                // The filter flag is false, so no bilinear filtering is applied while scaling.
                return Bitmap.createScaledBitmap(bitmap, width, height, false)

            } catch (e: java.lang.Exception) {
                Timber.e("%s", e.message)
                null
            }
        }

        /**
         * Returns a new bitmap and leaves the source untouched. For 90 and 270 degrees, width and
         * height swap.
         */
        private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            return Bitmap.createBitmap(
                source, 0, 0, source.width, source.height,
                matrix, true
            )
        }

        /**
         * Adds one part per Gallery item whose path is non-null, all under the same key, with the
         * file's last name segment as filename. Items with a null path are skipped, so the list
         * may be empty.
         */
        fun getListMultipartBody(lstImage: ArrayList<Gallery>, key: String): ArrayList<MultipartBody.Part> {
            val lst = ArrayList<MultipartBody.Part>()
            for (item in lstImage) {
                item.path?.let {
                    val file = File(it)
                    lst.add(
                        MultipartBody.Part.createFormData(
                            key, file.name,
                            RequestBody.create(MultipartBody.FORM, file)
                        )
                    )
                }
            }
            return lst
        }

        /**
         * A null uri.path makes the File constructor throw, and that exception is not caught here.
         */
        fun getMultipartBody(uri: Uri, key: String): MultipartBody.Part {
            val file = File(uri.path)
            return MultipartBody.Part.createFormData(
                key,
                file.name, RequestBody.create(MultipartBody.FORM, file)
            )
        }

        /**
         * Sends the plain string as a part body labelled multipart/form-data.
         */
        fun createPartFromString(param: String): RequestBody {
            return RequestBody.create(MediaType.parse("multipart/form-data"), param)
        }

        /**
         * Streams the body in 4096-byte chunks to cacheDir/document/fileName, overwriting any
         * existing file. Returns true after flushing, or false when the folder cannot be created
         * or an IOException occurs. contentLength may be -1 when unknown; it is used only in the
         * progress log.
         */
        fun writeResponseBodyToDisk(context: Context, body: ResponseBody, fileName: String): Boolean {

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            return try {

                val folder =
                    File(context.cacheDir, File.separator + "document" + File.separator)

                if (!folder.exists()) {
                    if (!folder.mkdir()) {
                        Timber.e("Cannot create a directory!")
                        return false
                    }
                    folder.mkdirs()
                }

                val file = File(folder, fileName)

                val fileReader = ByteArray(4096)

                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read: Int = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Timber.d("file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                true
            } catch (e: IOException) {
                false
            } finally {
                // Both streams are closed whether the copy succeeded or failed.
                inputStream?.close()
                outputStream?.close()
            }
        }

        /**
         * Removes the whole cache directory, including files written by compress,
         * writeResponseBodyToDisk and saveToFile.
         */
        fun deleteCache(context: Context) {
            try {
                val dir: File = context.cacheDir
                deleteDir(dir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Deletes depth-first. The first child that cannot be deleted stops the walk and returns
         * false, leaving the remaining entries in place. A null or missing file also gives false.
         */
        private fun deleteDir(dir: File?): Boolean {
            return if (dir != null && dir.isDirectory) {
                // If listing fails, the !! throws; deleteCache catches that.
                val children: Array<String> = dir.list()!!
                for (i in children.indices) {
                    val success: Boolean = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
                dir.delete()
            } else if (dir != null && dir.isFile) {
                dir.delete()
            } else {
                false
            }
        }

        /**
         * Appends the text bytes without adding a separator. Since readFromFile parses one item
         * per line, callers must end each item with a line break. An empty directory makes this a
         * no-op.
         */
        fun saveToFile(context: Context, directory: String, text: String, fileName: String) {
            if (directory.isEmpty())
                return

            var fos: FileOutputStream? = null

            try {
                val folder =
                    File(context.cacheDir, File.separator + directory + File.separator)

                if (!folder.exists()) {
                    if (!folder.mkdir()) {
                        Timber.e("Cannot create a directory!")
                        return
                    }
                    folder.mkdirs()
                }

                // The ".enc" suffix must match the one used by readFromFile and
                // deleteFileFromLocal.
                val file = File(folder, "$fileName.enc")
                fos = FileOutputStream(file, true)
                fos.write(text.toByteArray())
            } catch (e: IOException) {
                Timber.e(e.localizedMessage)
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    Timber.e(e.localizedMessage)
                }
            }
        }

        /**
         * Does nothing when the directory name is empty or the folder or file does not exist.
         */
        fun deleteFileFromLocal(
            context: Context,
            directory: String,
            fileName: String
        ) {

            if (directory.isEmpty())
                return

            try {
                val folder =
                    File(context.cacheDir, File.separator + directory + File.separator)

                if (!folder.exists())
                    return

                val file = File(folder, "$fileName.enc")
                if (file.exists())
                    file.delete()
            } catch (e: IOException) {
                Timber.e(e.localizedMessage)
            }
        }

        /**
         * completion receives an empty list when the folder or file is missing. It is not called
         * if reading fails with any other IOException. A line that is not one JSON item is left out.
         */
        fun <T> readFromFile(
            context: Context,
            directory: String,
            fileName: String,
            klass: Class<T>,
            completion: (java.util.ArrayList<T>) -> Unit,
        ) {
            try {
                val folder =
                    File(context.cacheDir, File.separator + directory + File.separator)

                if (!folder.exists()) {
                    completion(arrayListOf())
                    return
                }

                val file = File(folder, "$fileName.enc")
                val inputStream: InputStream = FileInputStream(file)

                try {
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    var receiveString: String?
                    val stringBuilder = java.util.ArrayList<T>()

                    // each line holds one JSON-encoded item
                    while (bufferedReader.readLine().also { receiveString = it } != null) {
                        try {
                            // A fresh Gson is created for every line. A blank line makes fromJson
                            // return null, which is added to the list as a null element.
                            stringBuilder.add(Gson().fromJson(receiveString, klass))
                        } catch (e: JsonParseException) {
                            Timber.e(e.localizedMessage)
                        }
                    }

                    completion(stringBuilder)
                } catch (e: IOException) {
                    Timber.e(e.localizedMessage)
                } finally {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        Timber.e(e.localizedMessage)
                    }
                }

            } catch (e: FileNotFoundException) {
                Timber.e(e.localizedMessage)
                completion(arrayListOf())
            }
        }

        /**
         * Converts recursively: nested objects become maps and arrays become lists. Primitives and
         * JSON nulls stay as Gson JsonElement instances rather than Kotlin values. For example,
         * {"a":[1,{"b":2}]} gives a map from a to a list holding JsonPrimitive 1 and a map from b
         * to JsonPrimitive 2. HashMap does not keep key order.
         */
        fun toMap(jObject: JsonObject): MutableMap<String, Any> {
            val map = HashMap<String, Any>()
            val keys = jObject.keySet().iterator()
            while (keys.hasNext()) {
                val key = keys.next()
                var value: Any = jObject[key]
                if (value is JsonArray) {
                    value = toList(value)
                } else if (value is JsonObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map
        }

        /**
         * Uses the same conversion as toMap, keeping elements in index order.
         */
        private fun toList(array: JsonArray): MutableList<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until array.size()) {
                var value: Any = array[i]
                if (value is JsonArray) {
                    value = toList(value)
                } else if (value is JsonObject) {
                    value = toMap(value)
                }
                list.add(value)
            }
            return list
        }
    }
}

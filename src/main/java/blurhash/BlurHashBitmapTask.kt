/*
 * Decodes a BlurHash string into a 50×50 bitmap, scales it to the requested size and hands it to
 * onResult on the main thread. The hash header gives the component counts and the maximum value,
 * and each character pair becomes a linear RGB array. Each pixel then sums those colours weighted
 * by basis values, which BlurHashDecoder keeps in shared caches keyed by size.
 */
package blurhash

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import image.ImageTarget
import kotlin.math.pow
import kotlin.math.withSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurHashBitmapTask(
  private val blurHash: String?,
  private val imageTarget: ImageTarget,
  private val width: Int, private val height: Int,
  private val onResult: (BitmapDrawable) -> Unit
) {

  suspend fun run() {
    val scale = imageTarget.scale

    val bitmap = blurHash?.takeIf { it.length >= 6 }?.let { blurHash ->
      val numCompEnc = BlurHashDecoder.decodeBase83(0, 1, blurHash)
      // For example, a first character decoding to 21 gives numCompX 21 % 9 + 1 = 4 and numCompY
      // 21 / 9 + 1 = 3, so the hash must be 4 + 2 × 12 = 28 characters long.
      val numCompX = (numCompEnc % 9) + 1
      val numCompY = (numCompEnc / 9) + 1

      // Any length mismatch yields a null bitmap instead of reading past the end of the string.
      if (blurHash.length != 4 + 2 * numCompX * numCompY) {
        null
      } else {
        val quantMaxValue = BlurHashDecoder.decodeBase83(1, 2, blurHash)
        val maxValue = (quantMaxValue + 1) / 166f
        val colors = Array(numCompX * numCompY) { i ->
          if (i == 0) {
            val value = BlurHashDecoder.decodeBase83(2, 6, blurHash)
            floatArrayOf(
              BlurHashDecoder.sRgbToLinear(value shr 16),
              BlurHashDecoder.sRgbToLinear((value shr 8) and 255),
              BlurHashDecoder.sRgbToLinear(value and 255)
            )
          } else {
            val fromCharacter = 4 + i * 2
            val value = BlurHashDecoder.decodeBase83(fromCharacter, fromCharacter + 2, blurHash)
            // The two characters pack three base-19 digits: 4000 gives 4000 / 361 = 11, (4000 /
            // 19) % 19 = 1 and 4000 % 19 = 10, so red is (11 − 9) / 9 ≈ 0.22.
            val quantR = value / (19 * 19)
            val quantG = (value / 19) % 19
            val quantB = value % 19
            val rgb = floatArrayOf(
              (quantR - 9) / 9f,
              (quantG - 9) / 9f,
              (quantB - 9) / 9f
            )
            val actualMaxValue = maxValue * scale
            rgb.also { rgb ->
              for (j in rgb.indices) {
                // Squaring keeps the sign, so 0.22 becomes about 0.049 before the scaled maximum
                // is applied; a larger imageTarget scale strengthens every component after the
                // first.
                rgb[j] = rgb[j].pow(2f).withSign(rgb[j]) * actualMaxValue
              }
            }
          }
        }

        // Basis arrays are cached per size; a missing one is created and filled while decoding
        val xCache = BlurHashDecoder.xCache
        val xCacheKey = 50 * numCompX
        val calculateX = !xCache.containsKey(xCacheKey)
        val xBasis = if (calculateX) {
          DoubleArray(xCacheKey).also { xCache[xCacheKey] = it }
        } else {
          xCache[xCacheKey]!!
        }
        val yCache = BlurHashDecoder.yCache
        val yCacheKey = 50 * numCompY
        val calculateY = !yCache.containsKey(yCacheKey)
        val yBasis = if (calculateY) {
          DoubleArray(yCacheKey).also { yCache[yCacheKey] = it }
        } else {
          yCache[yCacheKey]!!
        }

        IntArray(50 * 50) { i ->
          val x = i % 50
          val y = i / 50
          var r = 0f
          var g = 0f
          var b = 0f
          for (j in 0 until numCompY) {
            for (i in 0 until numCompX) {
              val basisX = BlurHashDecoder.basis(xBasis, calculateX, i, numCompX, x)
              val basisY = BlurHashDecoder.basis(yBasis, calculateY, j, numCompY, y)
              val basis = (basisX * basisY).toFloat()
              // Components are stored row by row with the x index first, matching their order in
              // the hash.
              val color = colors[i + j * numCompX]
              r += color[0] * basis
              g += color[1] * basis
              b += color[2] * basis
            }
          }
          Color.rgb(
            BlurHashDecoder.linearToSrgb(r),
            BlurHashDecoder.linearToSrgb(g),
            BlurHashDecoder.linearToSrgb(b)
          )
        }.let {
          Bitmap.createBitmap(it, 50, 50, Bitmap.Config.ARGB_8888)
        }
      }
    }

    val resources = imageTarget.context.resources
    // A null, too-short or mismatched hash still reaches onResult, as a BitmapDrawable built with
    // a null bitmap.
    val drawable = bitmap
      ?.let { Bitmap.createScaledBitmap(it, width, height, false) }
      .let { BitmapDrawable(resources, it) }

    withContext(Dispatchers.Main) { onResult(drawable) }
  }
}

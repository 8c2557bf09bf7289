package app.map.scene

import com.facebook.shimmer.ShimmerFrameLayout

/* Facebook Shimmer's ShimmerFrameLayout under the shortened names the one-step map calls: b starts
 * the shimmer, c stops it. */

fun ShimmerFrameLayout.b() = startShimmer()

fun ShimmerFrameLayout.c() = stopShimmer()

/*
 * Bundles the theme's color groups, from primary and grayscale through opacities and gradients,
 * into one value.
 */
package app.theme2

data class ThemeColors(
    val primary: PrimaryColors,
    val grayscale: GrayscaleColors,
    val denotive: DenotiveColors,
    val supporting: SupportingColors,
    val supportingBackground: SupportingBackgroundColors,
    val primaryOpacities: PrimaryOpacities,
    val ctaOpacities: CtaOpacities,
    val gradientColors: GradientColors
)

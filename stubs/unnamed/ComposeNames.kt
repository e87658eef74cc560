// Kotlin-side names of the Compose stand-ins that UiUtils uses under obfuscated names: mf1 = ImageVector.Builder
// (VectorIconBuilder), qr6 = PathBuilder, ai2 / zh2 / hi2 / wh2 = the path nodes MoveTo / LineTo / RelativeLineTo /
// Close, ml3 = TextAlign (TextAlignment), eg = Animatable<Float> (FloatAnimatable), ju1 = LinearGradient
// (GradientBrush).
package unnamed

typealias mf1 = VectorIconBuilder
typealias qr6 = PathBuilder
typealias ai2 = MoveTo
typealias zh2 = LineTo
typealias hi2 = LineRel
typealias wh2 = PathClose
typealias ml3 = TextAlignment
typealias eg = FloatAnimatable
typealias ju1 = GradientBrush

/*
 * Mutable 2D vector; addScaled moves it in place by v times scale.
 */
package shapes

data class Vector2(
    var x: Float = 0f,
    var y: Float = 0f
) {
    /**
     * For example, (1, 2) with v = (3, 4) and scale 0.5 becomes (2.5, 4).
     */
    fun addScaled(v: Vector2, scale: Float) {
        x += v.x * scale
        y += v.y * scale
    }

    override fun toString(): String = "Vector(x=$x, y=$y)"
}

package app.confetti

import android.graphics.Color
import render.RenderSystem
import render.Particle
import generators.PositionGenerator
import generators.VelocityGenerator
import shapes.ConfettiSize
import shapes.EmitterConfig
import shapes.Shape
import shapes.Vector2
import java.util.Random
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Confetti builder to configure each confetti explosion
 */
class ConfettiBuilder(private val view: KonfettiView) {

    /**
     * Set only by start(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var renderSystem: RenderSystem

    // Default settings
    private var positioner: PositionGenerator
    private var velocityGenerator: VelocityGenerator

    init {
        // Position and velocity generators share one random source
        val random = Random()
        positioner = PositionGenerator(random)
        velocityGenerator = VelocityGenerator(random)
    }

    private var colors: IntArray = intArrayOf(Color.RED)
    private var sizes: Array<ConfettiSize> = arrayOf(ConfettiSize(16, 0f))
    private var shapes: Array<Shape> = arrayOf(Shape.SquareShape)
    private var emitterConfig = EmitterConfig()
    private var gravity: Vector2 = Vector2(0f, 0.01f)

    /**
     * Set one or more shapes supported for the confetti
     */
    fun setShapes(vararg shapes_: Shape): ConfettiBuilder {
        shapes = shapes_.toList().toTypedArray()
        return this
    }

    /**
     * Set one or more sizes being used of the confetti size
     */
    fun setSizes(vararg sizes: ConfettiSize): ConfettiBuilder {
        this.sizes = sizes.toList().toTypedArray()
        return this
    }

    /**
     * Define the angle range where the confetti could be ejected
     */
    fun setAngleRange(minAngle: Double, maxAngle: Double): ConfettiBuilder {
        velocityGenerator.apply {
            // Degrees become radians here, so 90 is stored as about 1.571.
            this.minAngle = Math.toRadians(minAngle)
            this.maxAngle = Math.toRadians(maxAngle)
        }
        return this
    }

    /**
     * Define the speed range of the confetti
     */
    fun setSpeedRange(minSpeed: Float, maxSpeed: Float): ConfettiBuilder {
        velocityGenerator.apply {
            // Negative speeds are clamped to 0. The minimum is not checked against the maximum.
            this.minSpeed = if (minSpeed < 0) 0f else minSpeed
            this.maxSpeed = if (maxSpeed < 0) 0f else maxSpeed
        }
        return this
    }


    /**
     * Each call builds a new RenderSystem, replacing the last reference, and adds this builder to
     * view.h again.
     */
    fun start(emittingTime: Int, emittingFrequency: Long) {
        val emitter = Particle().apply {
            this.emittingFrequency = emittingFrequency
            // Stores the reciprocal: emittingTime 200 gives 0.005. Zero gives Infinity in float
            // division.
            this.emitterDurationMs = 1f / emittingTime
            this.numParticles = -1
        }
        this.renderSystem = RenderSystem(
            positioner, velocityGenerator, gravity, sizes, shapes, colors, emitterConfig, emitter
        )

        // Register with the view, notify its listener and redraw
        view.h.add(this)
        view.j?.onParticleSystemStarted(view, this, view.h.size)
        view.invalidate()
    }
}

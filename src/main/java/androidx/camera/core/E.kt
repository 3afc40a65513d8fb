/*
 * Groups stateless helpers in the companion object with three interface callbacks on the instance.
 * The companion functions forward their arguments to composer, gesture, density, layout and
 * string-building calls in the order they are written, and callers depend on that order. For
 * example, content runs before the composer call that follows it. The instance methods pass text
 * through unchanged, take an image from a reader and close it, and map a double through a
 * sign-preserving piecewise curve.
 */
package androidx.camera.core

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.AnnotatedString
import java.util.Objects
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Has no fields, so one instance can serve every interface it implements, and the companion
 * functions need no instance at all.
 */
class E : androidx.camera.core.impl.H.a_2, androidx.compose.ui.graphics.colorspace.h_2,
    androidx.compose.ui.text.input.L, androidx.core.view.c_2.a_2 {

    companion object {
        @JvmStatic
        fun A(
            changed: Int,
            content: ComposableLambdaImpl,
            scope: androidx.compose.runtime.f0,
            composer: androidx.compose.runtime.g_2,
            key: Int
        ) {
            // content gets scope and composer before composer.C(key) runs, so anything content
            // records comes first.
            content.invoke(scope, composer, changed)
            composer.C(key)
        }

        @JvmStatic
        fun B(changed: Int, content: Function2<Any?, Any?, Any?>, composer: ComposerImpl, first: Boolean, second: Boolean) {
            content.invoke(composer, changed)
            composer.V(first)
            composer.V(second)
        }

        @JvmStatic
        fun C(first: String, second: String, third: String, builder: StringBuilder, list: List<*>) {
            // Appends the list's string form first, then first, second and third. The caller's
            // builder is changed in place and nothing is returned.
            builder.append(list)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun D(value: Float, factor: Float, base: Float, multiplier: Float): Float {
            // Subtracts the scaled value from base before multiplying. For example, value 2,
            // factor 3, base 10 and multiplier 0.5 give (10 - 6) * 0.5 = 2.
            return (base - value * factor) * multiplier
        }

        /**
         * Applies the transform with defaults for the arguments whose bit is set in [mask]:
         * bit 1 for the zoom, bit 2 for the pan and bit 4 for the rotation.
         */
        @JvmStatic
        fun E(target: androidx.compose.foundation.gestures.A, zoomChange: Float, panChange: Long, rotationChange: Float, mask: Int) {
            // The defaults are zoom 1, pan d_2.c and rotation 0.
            var zoom = zoomChange
            if ((mask and 1) != 0) {
                zoom = 1.0f
            }
            var pan = panChange
            if ((mask and 2) != 0) {
                pan = androidx.compose.ui.geometry.d_2.c
            }
            // target.a takes zoom, rotation and pan in that order, which differs from this
            // function's parameter order. Mask 5 gives zoom 1, rotation 0 and the caller's pan.
            target.a(zoom, if ((mask and 4) != 0) 0.0f else rotationChange, pan)
        }

        @JvmStatic
        fun b(config: androidx.camera.core.impl.c0): UseCase.b_2? {
            return config.j(androidx.camera.core.internal.g_2.v, null)
        }

        @JvmStatic
        fun c(animation: androidx.compose.animation.core.c_2, playTime: Long): Boolean {
            // Equality counts as reached: if animation.c() is 300, a playTime of 300 returns true.
            return playTime >= animation.c()
        }

        @JvmStatic
        fun d(): androidx.compose.ui.unit.u {
            return androidx.compose.ui.unit.u(androidx.compose.ui.unit.u.c)
        }

        @JvmStatic
        fun f(value: Float, density: androidx.compose.ui.unit.d_2): Int {
            val px = density.f1(value)
            // An infinite result of either sign becomes Int.MAX_VALUE. Finite results round with
            // ties upward, so 2.5 becomes 3 and 2.4 becomes 2. A NaN reaches roundToInt, which
            // throws IllegalArgumentException.
            return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
        }

        @JvmStatic
        fun g(density: androidx.compose.ui.unit.d_2, size: Long): Long {
            val result: Long
            // A size equal to the geometry sentinel j_2.d is not converted and maps to the unit
            // sentinel j_2.d. Every other size has both components converted with h0 and then
            // repacked.
            if (size != androidx.compose.ui.geometry.j_2.d) {
                result = androidx.compose.ui.unit.h_2.b(
                    density.h0(androidx.compose.ui.geometry.j_2.d(size)),
                    density.h0(androidx.compose.ui.geometry.j_2.b(size))
                )
            } else {
                result = androidx.compose.ui.unit.j_2.d
            }
            return result
        }

        @JvmStatic
        fun h(density: androidx.compose.ui.unit.d_2, value: Long): Float {
            val type = androidx.compose.ui.unit.s.b(value)
            // Any value whose type is not t.c throws IllegalStateException before any conversion
            // happens.
            if (!androidx.compose.ui.unit.t.a(type, androidx.compose.ui.unit.t.c)) {
                throw IllegalStateException("Only Sp can convert to Px".toString())
            }
            // Converts in two steps: density.D first, then f1 on that result.
            return density.f1(density.D(value))
        }

        @JvmStatic
        fun j(density: androidx.compose.ui.unit.d_2, size: Long): Long {
            val result: Long
            // Works as the mirror of g: the unit sentinel maps to the geometry sentinel, and every
            // other size has both components converted with f1.
            if (size != androidx.compose.ui.unit.j_2.d) {
                result = androidx.compose.ui.geometry.k_2.a(
                    density.f1(androidx.compose.ui.unit.j_2.b(size)),
                    density.f1(androidx.compose.ui.unit.j_2.a(size))
                )
            } else {
                result = androidx.compose.ui.geometry.j_2.d
            }
            return result
        }

        @JvmStatic
        fun k(target: androidx.compose.foundation.gestures.b_2, delta: Float) {
            // The second argument is always 0, so only delta reaches target.
            target.a(delta, 0.0f)
        }

        @JvmStatic
        fun l(target: androidx.compose.material3.f_2, delta: Float) {
            // As in k, the second argument is fixed at 0.
            target.a(delta, 0.0f)
        }

        @JvmStatic
        fun m(scope: androidx.compose.ui.layout.C, width: Int, height: Int, placement: Function1<Any?, Unit>): androidx.compose.ui.layout.B {
            // Passes an empty map as the third argument alongside the size and the unchanged
            // placement.
            return scope.T0(width, height, emptyMap(), placement)
        }

        @JvmStatic
        fun n(first: Double, second: Double, factor: Double, offset: Double): Double {
            // Example: first 5, second 2, factor 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
            return (first - second) * factor + offset
        }

        @JvmStatic
        fun o(first: Float, second: Float, third: Float, offset: Float): Float {
            // Example: 2 * 3 * 4 + 1 = 25.
            return first * second * third + offset
        }

        @JvmStatic
        fun p(coroutineScope: kotlinx.coroutines.internal.e_2, composer: ComposerImpl): androidx.compose.runtime.p {
            // Returns the same instance that was handed to composer.x, so the caller and the
            // composer share it.
            val remembered = androidx.compose.runtime.p(coroutineScope)
            composer.x(remembered)
            return remembered
        }

        @JvmStatic
        fun q(prefix: String, value: Any?, suffix: String): String {
            // A null value is appended as the text null, so q("[", null, "]") returns [null].
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun r(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun s(builder: StringBuilder, first: String, second: String): String {
            // Changes the caller's builder, so its earlier contents appear in the returned string
            // and it keeps both new parts afterwards.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun t(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            // The flag is appended as true or false. A builder holding x= with flag true and
            // suffix ; yields x=true;.
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun u(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder {
            // Example: u(3, 4, "(", ", ", ")") builds (3, 4). The builder is returned rather than
            // a string so more text can be appended.
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun v(prefix: String, value: Long, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun w(value: String?, expression: String): StringBuilder {
            // Throws NullPointerException naming expression when value is null. Otherwise the
            // returned builder is new, empty and unrelated to value.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun x(result: Any?): Ref.ObjectRef<Any?> {
            // result is only passed to kotlin.f_2.b. The returned reference is new and holds null.
            kotlin.f_2.b(result)
            return Ref.ObjectRef()
        }

        @JvmStatic
        fun y(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            // Passes each of the five values to the same call, in argument order.
            androidx.cardview.widget.a_2.a(first)
            androidx.cardview.widget.a_2.a(second)
            androidx.cardview.widget.a_2.a(third)
            androidx.cardview.widget.a_2.a(fourth)
            androidx.cardview.widget.a_2.a(fifth)
        }

        @JvmStatic
        fun z(key: Int, composer: ComposerImpl, changed: Int, block: Function2<Any?, Any?, Unit>) {
            // composer.x receives key before composer.c receives changed and block.
            composer.x(key)
            composer.c(changed, block)
        }
    }

    override fun a(text: AnnotatedString): androidx.compose.ui.text.input.K {
        // The text is not modified; it is paired with w.a_2.a.
        return androidx.compose.ui.text.input.K(text, androidx.compose.ui.text.input.w.a_2.a)
    }

    override fun e(reader: androidx.camera.core.impl.H) {
        // Takes the latest image and closes it right away.
        try {
            // use closes a non-null image when the block ends, even if the block throws. An
            // IllegalStateException from the reader is caught and dropped, so the callback does
            // not fail for that reason.
            reader.f().use { image ->
                Objects.toString(image)
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun i(x: Double): Double {
        var magnitude: Double
        // Works on the magnitude and restores the sign at the end, so i(-x) equals -i(x).
        if (x < 0.0) {
            magnitude = -x
        } else {
            magnitude = x
        }
        val divisor: Double
        // Above the threshold the magnitude goes through a power and an offset; below it the curve
        // is linear. Example: x = -1 gives pow(1, ...) = 1, minus 0.05213... leaves 0.94787...,
        // divided by the matching divisor gives about 1, and copySign returns about -1.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        // copySign also carries the sign of -0.0 through to the result.
        return Math.copySign(magnitude / divisor, x)
    }
}

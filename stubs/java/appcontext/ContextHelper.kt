// Invented name of an outlined Kotlin null check: the context's application context, checked
// against null with Intrinsics (the two names are the ones the checks report).
package appcontext

import android.content.Context

object ContextHelper {
    @JvmStatic
    fun getApplicationContext(context: Context, name: String, resultName: String): Context {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, name)
        val applicationContext = context.applicationContext
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, resultName)
        return applicationContext
    }
}

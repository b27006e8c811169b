/*
 * Singleton callable reference to the identity function. Invoke hands its argument to
 * IdentityFunctions.identity, while name, owner and signature supply the reflection metadata a
 * callable reference reports.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object IdentityFunction : FunctionReference(1), Function1<IdentityValue, IdentityValue> {
   override val name: String
      get() {
         return "identity"
      }

   override fun getOwner(): KDeclarationContainer {
      return Reflection.getOrCreateKotlinPackage(IdentityFunctions::class.java, "arrow-core")
   }

   override fun getSignature(): String {
      return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
   }

   override fun invoke(p1: IdentityValue): IdentityValue {
      return IdentityFunctions.identity(p1)
   }
}

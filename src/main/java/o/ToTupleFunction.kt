/*
 * Bound callable reference to the toT pairing function, holding the left-hand value as its
 * receiver. The overrides report its name, owning file class and JVM signature as reflection
 * metadata.
 */
package o

import arrow.core.Tuple2
import arrow.core.toT
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ToTupleFunction internal constructor(receiver: Any?) : FunctionReference(1, receiver), Function1<Any?, Any?> {
   override val name: String
      get() {
         return "toT"
      }

   override fun getOwner(): KDeclarationContainer {
      return Reflection.getOrCreateKotlinPackage(Class.forName("arrow.core.TupleNKt"), "arrow-core")
   }

   override fun getSignature(): String {
      return "toT(Ljava/lang/Object;Ljava/lang/Object;)Larrow/core/Tuple2;"
   }

   /**
    * Pairs the stored receiver with the argument, with the receiver first.
    */
   override fun invoke(p1: Any?): Tuple2<Any?, Any?> {
      return this.receiver toT p1
   }
}

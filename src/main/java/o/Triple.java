/*
 * Immutable three-value tuple with value-based equals and hashCode, Show-based formatting and
 * arrow Kind typing. getFirst and getFirstValue, like their siblings, return the same field.
 */
package o;

import arrow.Kind;
import arrow.typeclasses.Show;

import kotlin.collections.CollectionsKt;

public final class Triple<A, B, C> implements Kind<Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, C> {
 private final A first;
 private final B second;
 private final C third;

 public Triple(A a, B b, C c) {
  this.first = a;
  this.second = b;
  this.third = c;
 }

 public final A getFirst() {
  return this.first;
 }

 public final B getSecond() {
  return this.second;
 }

 public final C getThird() {
  return this.third;
 }

 /**
  * Renders each field with its own Show and joins the parts with ", " in parentheses without
  * truncation, so shows yielding x, y and z give "(x, y, z)".
  */
 public final String format(Show<? super A> firstDescriber, Show<? super B> secondDescriber, Show<? super C> thirdDescriber) {
  Preconditions.checkParameterNotNull(firstDescriber, "SA");
  Preconditions.checkParameterNotNull(secondDescriber, "SB");
  Preconditions.checkParameterNotNull(thirdDescriber, "SC");
  return '(' + CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{firstDescriber.show(this.first), secondDescriber.show(this.second), thirdDescriber.show(this.third)}), ", ", "", "", -1, "...", null) + ')';
 }

 /**
  * Formats all three fields with Show.Companion.any().
  */
 @Override
 public String toString() {
  Show.Companion describers = Show.Companion;
  Show<Object> any = Show.Companion.any();
  Show.Companion describers2 = Show.Companion;
  Show<Object> any2 = Show.Companion.any();
  Show.Companion describers3 = Show.Companion;
  return format(any, any2, Show.Companion.any());
 }

 public final A getFirstValue() {
  return this.first;
 }

 public final B getSecondValue() {
  return this.second;
 }

 public final C getThirdValue() {
  return this.third;
 }

 /**
  * Null fields count as 0, and the total is multiplied by 31 before each next field is added, so
  * field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
  */
 @Override
 public int hashCode() {
  A a = this.first;
  int i = 0;
  int hashCode = (a == null ? 0 : a.hashCode()) * 31;
  B b = this.second;
  int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
  C c = this.third;
  if (c != null) {
   i = c.hashCode();
  }
  return hashCode2 + i;
 }

 @Override
 public boolean equals(Object obj) {
  if (this != obj) {
   // Type arguments are not checked; the three fields are compared pairwise with
   // Preconditions.areEqual.
   if (obj instanceof Triple) {
    Triple other = (Triple) obj;
    if (!Preconditions.areEqual(this.first, other.first) || !Preconditions.areEqual(this.second, other.second) || !Preconditions.areEqual(this.third, other.third)) {
     return false;
    }
    return true;
   }
   return false;
  }
  return true;
 }
}

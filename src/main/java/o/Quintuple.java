/*
 * Immutable five-value tuple with value-based equals and hashCode and a Show-based text form. It
 * implements the nested arrow Kind type so it can be used as a higher-kinded value. Each
 * getFirst-style getter and its Value-suffixed twin return the same field.
 */
package o;

import arrow.Kind;
import arrow.typeclasses.Show;

import kotlin.collections.CollectionsKt;

public final class Quintuple<A, B, C, D, E> implements Kind<Kind<? extends Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, E> {
 private final A first;
 private final B second;
 private final C third;
 private final D fourth;
 private final E fifth;

 public Quintuple(A a, B b, C c, D d, E e) {
  this.first = a;
  this.second = b;
  this.third = c;
  this.fourth = d;
  this.fifth = e;
 }

 public final A getFirst() {
  return this.first;
 }

 public final E getFifth() {
  return this.fifth;
 }

 public final C getThird() {
  return this.third;
 }

 public final D getFourth() {
  return this.fourth;
 }

 public final B getSecond() {
  return this.second;
 }

 /**
  * Each field is rendered by its own Show, and the parts are joined with ", " inside parentheses.
  * A limit of -1 means no truncation, so shows yielding a to e give "(a, b, c, d, e)". Every
  * describer is checked before any is used.
  */
 public final String format(Show<? super A> firstDescriber, Show<? super B> secondDescriber, Show<? super C> thirdDescriber, Show<? super D> fourthDescriber, Show<? super E> fifthDescriber) {
  Preconditions.checkParameterNotNull(firstDescriber, "SA");
  Preconditions.checkParameterNotNull(secondDescriber, "SB");
  Preconditions.checkParameterNotNull(thirdDescriber, "SC");
  Preconditions.checkParameterNotNull(fourthDescriber, "SD");
  Preconditions.checkParameterNotNull(fifthDescriber, "SE");
  return '(' + CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{firstDescriber.show(this.first), secondDescriber.show(this.second), thirdDescriber.show(this.third), fourthDescriber.show(this.fourth), fifthDescriber.show(this.fifth)}), ", ", "", "", -1, "...", null) + ')';
 }

 /**
  * Uses Show.Companion.any() for all five fields.
  */
 @Override
 public String toString() {
  Show.Companion describers = Show.Companion;
  Show<Object> any = Show.Companion.any();
  Show.Companion describers2 = Show.Companion;
  Show<Object> any2 = Show.Companion.any();
  Show.Companion describers3 = Show.Companion;
  Show<Object> any3 = Show.Companion.any();
  Show.Companion describers4 = Show.Companion;
  Show<Object> any4 = Show.Companion.any();
  Show.Companion describers5 = Show.Companion;
  return format(any, any2, any3, any4, Show.Companion.any());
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

 public final D getFourthValue() {
  return this.fourth;
 }

 public final E getFifthValue() {
  return this.fifth;
 }

 /**
  * Null fields count as 0. Each step multiplies the running total by 31 before adding the next
  * field, and int overflow wraps; field hashes 1 to 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
  */
 @Override
 public int hashCode() {
  A a = this.first;
  int i = 0;
  int hashCode = (a == null ? 0 : a.hashCode()) * 31;
  B b = this.second;
  int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
  C c = this.third;
  int hashCode3 = (hashCode2 + (c == null ? 0 : c.hashCode())) * 31;
  D d = this.fourth;
  int hashCode4 = (hashCode3 + (d == null ? 0 : d.hashCode())) * 31;
  E e = this.fifth;
  if (e != null) {
   i = e.hashCode();
  }
  return hashCode4 + i;
 }

 @Override
 public boolean equals(Object obj) {
  if (this != obj) {
   // Any Quintuple qualifies whatever its type arguments are. Fields are compared in order with
   // Preconditions.areEqual, and the first mismatch gives false.
   if (obj instanceof Quintuple) {
    Quintuple other = (Quintuple) obj;
    if (!Preconditions.areEqual(this.first, other.first) || !Preconditions.areEqual(this.second, other.second) || !Preconditions.areEqual(this.third, other.third) || !Preconditions.areEqual(this.fourth, other.fourth) || !Preconditions.areEqual(this.fifth, other.fifth)) {
     return false;
    }
    return true;
   }
   return false;
  }
  return true;
 }
}

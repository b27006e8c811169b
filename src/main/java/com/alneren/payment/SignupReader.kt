/*
 * Turns a ResponseReader into an ApplyCouponQuery.Signup by delegating to Signup.invoke.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader

class SignupReader : (ResponseReader) -> ApplyCouponQuery.Signup {
  override fun invoke(reader: ResponseReader): ApplyCouponQuery.Signup = ApplyCouponQuery.Signup.invoke(reader)
}

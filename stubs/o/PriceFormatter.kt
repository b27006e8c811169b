// Stand-in for the stories SDK's price formatter type (the SDK is not served): the product
// config only holds and compares it; nothing calls a member.
package o

interface PriceFormatter

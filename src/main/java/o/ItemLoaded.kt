/*
 * Joins the value, result and receiver contracts into one interface type.
 */
package o

interface ItemLoaded : ValueContract<Any>, ResultContract, Contracts.ReceiverContract {

    class Values
}

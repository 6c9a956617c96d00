/*
 * Singleton function object that only prints the received flag, including null, to standard
 * output.
 */
package syvidor.ui

object ShowStateLogLambda : (Boolean?) -> Unit {
    override fun invoke(isShow: Boolean?) {
        println("OKOKWAOKFOWAKFW isShow $isShow ")
    }
}

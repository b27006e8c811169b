/*
 * Forwards log entries to one callback registered through init, filtered by a level set with
 * setLevel. Every entry carries a "Plugger::" tag and a trace id, and is delivered on an IO
 * coroutine. Entries logged before init are dropped, because callback is still null when the
 * coroutine runs.
 */
package com.dream.sports.pluggermodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PluggerLog {
    /**
     * Entries that are not exceptions get the placeholder exception as their default.
     */
    data class LogDetail(val tag: String,val traceId:String,val description: String, val exception: Exception = Exception("PLUGGER_EMPTY_EXCEPTION"))
    enum class LogType{EXCEPTION,ERROR,WARN,INFO,DEBUG}

    companion object {
        /**
         * The default of 1 matches ERROR, so only errors and exceptions pass until setLevel is
         * called.
         */
        private var logLevel = 1
        private var callback : ((type: LogType,log:LogDetail)->Unit)? = null
        private var currentTraceId = ""

        fun setLevel(level: LogType){
            logLevel = when(level){
                LogType.EXCEPTION -> 0
                LogType.ERROR -> 1
                LogType.WARN -> 2
                LogType.INFO -> 3
                LogType.DEBUG -> 4
            }
        }



        /**
         * After the first call, currentTraceId is never empty, because a blank id becomes the
         * current millis. Later calls therefore return early and keep the first callback.
         */
        fun init(traceId: String = "",callback:(type: LogType,log:LogDetail)->Unit){
            if (currentTraceId.isNotEmpty()) return
           this.callback = WeakReference(callback).get()
            currentTraceId = traceId.ifBlank {
                System.currentTimeMillis().toString()
            }
        }

        /**
         * For example, passing an instance of Foo gives "Plugger::Foo", while passing the string
         * "Net" gives "Plugger::Net".
         */
        private fun tagOf(any: Any) = when(any){
            is String -> "Plugger::$any"
            is Class<*> -> "Plugger::${any.simpleName}"
            else -> "Plugger::${any.javaClass.simpleName}"
        }

        // The callback is always invoked from a background coroutine, never on the caller's thread.
        internal fun error(tag: Any,log:String){
            if (logLevel>=1){
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.ERROR, LogDetail(tagOf(tag), currentTraceId,log))
                }
            }
        }
        /**
         * Routes to exception, which bypasses the level check.
         */
        internal fun error(tag: Any, e: Exception) = exception(tag, e)

        /**
         * There is no level check here, so exceptions are reported at every level.
         */
        internal fun exception(tag: Any,e:Exception){
            GlobalScope.launch(Dispatchers.IO) {
                // A null message becomes the text "null".
                callback?.invoke(LogType.EXCEPTION,LogDetail(tagOf(tag), currentTraceId, e.message.toString(),e))
            }
        }
        internal fun warn(tag: Any,log:String){
            if (logLevel>=2) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.WARN, LogDetail(tagOf(tag), currentTraceId, log))
                }
            }
        }
        internal fun info(tag: Any,log:String){
            if (logLevel>=3) {
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.INFO,LogDetail(tagOf(tag), currentTraceId, log))
                }
            }
        }
        internal fun debug(tag: Any,log:String){
            if (logLevel>=4){
                GlobalScope.launch(Dispatchers.IO) {
                    callback?.invoke(LogType.DEBUG,LogDetail(tagOf(tag), currentTraceId, log))
                }
            }
        }
    }
}

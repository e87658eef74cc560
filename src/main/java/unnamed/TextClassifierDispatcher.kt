/*
 * Runs once as a suspend block: a null classifier ends it with null and the action is never
 * called. Otherwise the action runs as a two-argument block with the classifier and this
 * continuation, and its result passes through unchanged.
 */
package unnamed

import android.view.textclassifier.TextClassifier

// Hands the text classifier, if present, to the action.
class TextClassifierDispatcher(
    val classifier: TextClassifier?,
    val action: f71,
    nd: nd0?,
) : wi3(2, nd), f71 {
    var started: Boolean = false

    override fun j(o: Any?, o1: Any?): Any? {
        return (m(o1 as nd0, o) as TextClassifierDispatcher).o(hv3.a)
    }

    override fun m(nd: nd0, o: Any?): nd0 {
        return TextClassifierDispatcher(classifier, action, nd)
    }

    override fun o(o: Any?): Any? {
        if (started) {
            // resumed: the action's result
            qz1.D(o)
            return o
        }
        qz1.D(o)
        val y = classifier ?: return null
        started = true
        return action.j(y, this)
    }
}

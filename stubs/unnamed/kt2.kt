// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its decompiled names: kt2 (element as t) and ObjectHolder
// (element as value).
package unnamed

import kotlin.jvm.internal.Ref

typealias kt2 = Ref.ObjectRef<Any?>
typealias ObjectHolder = Ref.ObjectRef<Any?>

var Ref.ObjectRef<Any?>.t: Any?
    get() = element
    set(v) {
        element = v
    }

var Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(v) {
        element = v
    }

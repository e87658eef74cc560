// Stands in for kotlin.Pair under its renamed name (= unnamed.Pair, first/second).
package unnamed

typealias ValuePair = Pair

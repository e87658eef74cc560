// Stands in for kotlin.Result.Failure under its renamed name (= ErrorResult).
package unnamed

typealias ResultFailure = ErrorResult

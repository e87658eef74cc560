// Stands in for kotlin.Unit under its renamed name (UnitResult.INSTANCE = UnitValue.INSTANCE).
package unnamed

typealias UnitResult = UnitValue

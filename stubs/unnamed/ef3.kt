// Stands in for kotlinx.coroutines.Job under its obfuscated name.
package unnamed

typealias ef3 = kotlinx.coroutines.Job

package unnamed

/** Orders probe results by connect time, fastest first (kind 12). */
class ResultComparator(kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (first as ProbeResult).latencyMs.compareTo((second as ProbeResult).latencyMs)
}

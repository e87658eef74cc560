package unnamed

/** Log text of a probe result, "name: N ms" (kind 14), or of a candidate, its name (kind 15). */
class ResultFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence =
        if (kind == 14) (item as ProbeResult).let { "${it.name}: ${it.latencyMs} ms" } else (item as ServerEntry).name
}

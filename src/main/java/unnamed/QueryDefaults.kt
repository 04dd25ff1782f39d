/*
 * Forwards a table query to the QueryExecutor and fills null for every optional clause the caller
 * leaves out; @JvmStatic lets Java call it as a static method.
 */
package unnamed

object QueryDefaults {
    @JvmStatic
    fun query(
        executor: QueryExecutor,
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        callback: (Any?) -> Unit
    ) {
        executor.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit, callback)
    }
}

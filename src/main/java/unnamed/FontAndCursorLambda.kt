package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composable

/**
 * Resolves a typeface through the resolver's loader. Results that are not
 * immutable are chained onto the resolver's last result.
 */
internal fun typefaceResolver(
    resolver: FontResolverImpl
): (FontFamilyKey, FontWeightKey, FontStyleValue, FontSynthesisValue) -> Typeface =
    { family, weight, style, synthesis ->
        val result = (resolver.fontLoader as TypefaceLoader).loadTypeface(family, weight, style, synthesis)
        if (result !is ResolvedTypeface) {
            // Results that are not immutable are linked to the previous last result, and the
            // resolver keeps the newest link.
            val holder = SharedHolder(result, resolver.lastResult)
            resolver.lastResult = holder
            holder.value as Typeface
        } else {
            // Immutable results are returned directly and never stored on the resolver.
            result.value as Typeface
        }
    }

/** Cursor factory that binds the query's arguments before creating the cursor. */
internal fun cursorFactory(
    query: SqlQuerySource
): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor =
    { _, driver, editTable, sqliteQuery ->
        query.bindTo(BoundProgram(sqliteQuery!!))
        SQLiteCursor(driver, editTable, sqliteQuery)
    }

/**
 * Adapts item content to the indexed signature; the index is ignored.
 */
internal fun listItemContent(
    content: @Composable (ListItemScope) -> Unit
): @Composable (ListItemScope, Int) -> Unit =
    { item, _ -> content(item) }

/**
 * Same adaptation for grid items; the index is ignored.
 */
internal fun gridItemContent(
    content: @Composable (GridItemScope) -> Unit
): @Composable (GridItemScope, Int) -> Unit =
    { item, _ -> content(item) }

package flix.gratis

import androidx.activity.ComponentActivity

/**
 * Placeholder so that the classes that open MainActivity (push service, notification click
 * listener, Cast options) compile; the lead's MainActivity replaces this file whole.
 */
class MainActivity : ComponentActivity()

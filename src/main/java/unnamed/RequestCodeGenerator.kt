package unnamed

import kotlin.random.Random

class RequestCodeGenerator : () -> Int {
    companion object {
        /**
         * Shared instance; the generator keeps no state of its own.
         */
        val DEFAULT = RequestCodeGenerator()
    }

    // random value from 0x10000 up to Int.MAX_VALUE
    override fun invoke(): Int = Random.nextInt(0x7FFF0000) + 0x10000
}

/*
 * Adds up a duration in two phases around outer.emit. The first delay is computed from the
 * incoming duration, and emit receives that running sum. The second delay is computed from the sum
 * including emit's result and from that result alone.
 */
package unnamed

class TimedCombineContinuation(val outer: FlowOwner) : suspend (Duration) -> Duration {

    override suspend fun invoke(firstDuration: Duration): Duration {
        val afterPhase1 = Duration.add(firstDuration.value, outer.threshold.firstDelay(firstDuration.value).value)
        
        val emitResultValue = outer.emit(afterPhase1).value
        
        val afterPhase2 = Duration.add(afterPhase1, emitResultValue)
        
        val secondDelayValue = outer.threshold.secondDelay(afterPhase2, emitResultValue).value
        
        val totalDuration = Duration.add(emitResultValue, secondDelayValue)
        
        // This returns firstDuration + first delay + emit result + second delay.
        // E.g. 10, delay 5, emit 3, second 2 gives 20.
        return Duration(Duration.add(afterPhase1, totalDuration))
    }
}

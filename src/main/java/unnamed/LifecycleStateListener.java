/*
 * Adds a menu provider to its helper's list when the lifecycle reaches the given state's upward
 * event, and removes it on the matching downward event, running the helper's invalidate callback
 * after each change. On ON_DESTROY, removal is handed to the helper's own removeMenuProvider.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleStateListener implements LifecycleEventListener {
   public final MenuHostHelper dispatcher;
   public final LifecycleState event;
   public final MenuItemProvider observer;


   public LifecycleStateListener(MenuHostHelper dispatcher, LifecycleState event, MenuItemProvider observer) {
      this.dispatcher = dispatcher;
      this.event = event;
      this.observer = observer;
   }

   @Override
   public final void onStateChanged(LifecycleHolder source, LifecycleEvent lifecycleEvent) {
      MenuHostHelper helper = this.dispatcher;
      Runnable invalidateCallback = helper.invalidateMenuCallback;
      CopyOnWriteArrayList providers = helper.menuProviders;
      LifecycleState state = this.event;
      LifecycleEvent upEvent;
      // Mapping entries 1 to 3 select ON_CREATE, ON_START and ON_RESUME; any other entry leaves
      // upEvent null, so only the destroy and downward branches can fire.
      switch(LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
      case 1:
         upEvent = LifecycleEvent.ON_CREATE;
         break;
      case 2:
         upEvent = LifecycleEvent.ON_START;
         break;
      case 3:
         upEvent = LifecycleEvent.ON_RESUME;
         break;
      default:
         upEvent = null;
      }

      MenuItemProvider provider = this.observer;
      // The list is a CopyOnWriteArrayList, so adding or removing here does not disturb other code
      // iterating over the providers at the same time.
      if(lifecycleEvent == upEvent) {
         providers.add(provider);
         invalidateCallback.run();
      } else if(lifecycleEvent == LifecycleEvent.ON_DESTROY) {
         helper.removeMenuProvider(provider);
      } else if(lifecycleEvent == LifecycleEventHelper.downFrom(state)) {
         providers.remove(provider);
         invalidateCallback.run();
      }
   }
}

package unnamed;

public interface ControllerInfoHolder {
   ControllerInfo getCurrentControllerInfo();

   void setControllerInfo(ControllerInfo info);
}

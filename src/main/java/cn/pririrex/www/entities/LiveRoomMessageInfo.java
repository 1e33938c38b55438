/*
 * Picks a list view type for a live-room message from its kind t and from which content parts are
 * present.
 */
package cn.pririrex.www.entities;

public class LiveRoomMessageInfo extends LiveMessageInfo {

    // View type from message kind (t) and which content parts are present; 1000 for unknown
    @Override
    public int getItemType() {
        // If getC() returns null, the first content access below throws. The catch then prints the
        // error, and 1000 is returned.
        LiveMessageInfo.ContentEntity contentEntity = getC();
        try {
            if (getT() == 1){
                return 101;
            }else if (getT() == 2){
                if (contentEntity.getSelections().size() == 2){
                    return 104;
                }else if (contentEntity.getSelections().size() == 3){
                    return 105;
                }
            }else if (getT() == 0){
                // With un and L both set the result is 106. With un null and L set it is 102. With
                // L null it falls to H: 103 if H is present, otherwise 100.
                return getUn() != null && contentEntity.getL() != null ? 106 : (getUn() == null && contentEntity.getL() != null ? 102 : (contentEntity.getH() != null ? 103 : 100));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return 1000;
    }
}

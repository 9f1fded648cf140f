package ui.wheel;

/**
 * <pre>
 *     @description: 选择滚轮选择监听
 * </pre>
 */
public interface WheelSelectListener {

    /**
     * Item选择
     * @param index
     */
    void onItemSelected(int index);
}

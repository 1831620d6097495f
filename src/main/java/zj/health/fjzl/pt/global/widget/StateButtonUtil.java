/*
 * Two-colour selection styling for StateButton: each button's tag holds a Boolean selected flag,
 * with null read as unselected. The stroke and text colour follow that flag, first when unselected
 * and second when selected. radioStyle wires click listeners so that one button in a group stays
 * selected.
 */
package zj.health.fjzl.pt.global.widget;

import android.support.annotation.ColorInt;
import android.view.View;

public class StateButtonUtil {
    @ColorInt
    private int first;
    @ColorInt
    private int second;

    public StateButtonUtil(@ColorInt int first, @ColorInt int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @param button 持有对象
     */
    public void set(StateButton button) {
        // Toggles the button: a selected one gets first and its tag becomes false, and an
        // unselected one gets the reverse.
        boolean state = button.getTag() != null && (boolean) button.getTag();

        button.setNormalStrokeColor(state == true ? first : second);
        button.setNormalTextColor(state == true ? first : second);
        button.setTag(!state);
    }


    public void set(StateButton button, boolean state) {
        button.setNormalStrokeColor(state == false ? first : second);
        button.setNormalTextColor(state == false ? first : second);
        button.setTag(state);
    }

    /**
     * Returns the text of the first selected button in argument order, or an empty string if none
     * is selected.
     */
    public static String getStatesTrue(StateButton... views) {
        for (StateButton view : views) {
            if (view.getTag() != null && (boolean) view.getTag()) {
                return view.getText().toString();

            }
        }
        return "";
    }


    public void radioStyle(final StateButton... btns) {
        for (final StateButton btn : btns) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null || !(boolean) v.getTag()) {
                        for (View view : btns) {
                            // Other buttons are told apart by id, so every button in the group
                            // needs a distinct id.
                            if (view.getId()!=v.getId()) {
                                set((StateButton) view,false);
                            }
                        }
                    }
                    set((StateButton) v,true);
                }
            });
        }
    }
}

/*
 * Event built through setters that bundles an id, title, type and desc with an SEntity selection
 * and a RadioGroup view. It holds the RadioGroup itself rather than a copy of its state, so a
 * receiver works on that live view. No field is checked, so any field left unset arrives as null.
 */
package cn.pririrex.www.event;

import android.widget.RadioGroup;

import cn.pririrex.www.entities.LiveMessageInfo;

public class BetSelectedEvent {
    private String _id;
    private String title;
    private String type;
    private String desc;
    private RadioGroup radioGroup;
    private LiveMessageInfo.ContentEntity.SEntity selection;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public LiveMessageInfo.ContentEntity.SEntity getSelection() {
        return selection;
    }

    public void setSelection(LiveMessageInfo.ContentEntity.SEntity selection) {
        this.selection = selection;
    }
}

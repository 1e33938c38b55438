/*
 * Binds one LiveMatchInfo to a row of nine views: two team names, two team icons, a competition
 * line, a time, a state and a bf text. Callers get an instance from inflate or bind, which check
 * the root tag and run the constructor, then pass data through setInfo or setVariable. Those calls
 * only mark bits in mDirtyFlags and request a rebind. executeBindings later snapshots the bits,
 * reads every value from the model and writes them to the views. LiveLobbyTabAdapter.isHome(info)
 * decides which side each team's name, logo and placeholder goes to, and whether the type is
 * football also picks the placeholders.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;

import com.app.vipc.R;

public class LayoutLiveLobbyItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView bf;
    public final android.widget.TextView compTime;
    public final android.widget.ImageView hcIcon;
    public final android.widget.TextView hcName;
    public final android.widget.LinearLayout matchLiveRoot;
    public final android.widget.TextView state;
    public final android.widget.TextView time;
    public final android.widget.ImageView vcIcon;
    public final android.widget.TextView vcName;
    // variables
    private cn.pririrex.www.entities.LiveMatchInfo mInfo;
    // bit 0x1: info changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public LayoutLiveLobbyItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the nine tagged views of the layout into an array, and each field takes a fixed
        // slot: the root LinearLayout is slot 0, compTime slot 1, hcIcon slot 2 and so on.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bf = (android.widget.TextView) bindings[4];
        // Each view's tag is cleared once it is mapped, so getTag() on these views no longer
        // returns the layout marker.
        this.bf.setTag(null);
        this.compTime = (android.widget.TextView) bindings[1];
        this.compTime.setTag(null);
        this.hcIcon = (android.widget.ImageView) bindings[2];
        this.hcIcon.setTag(null);
        this.hcName = (android.widget.TextView) bindings[3];
        this.hcName.setTag(null);
        this.matchLiveRoot = (android.widget.LinearLayout) bindings[0];
        this.matchLiveRoot.setTag(null);
        this.state = (android.widget.TextView) bindings[6];
        this.state.setTag(null);
        this.time = (android.widget.TextView) bindings[5];
        this.time.setTag(null);
        this.vcIcon = (android.widget.ImageView) bindings[7];
        this.vcIcon.setTag(null);
        this.vcName = (android.widget.TextView) bindings[8];
        this.vcName.setTag(null);
        // Attaches this binding to the root view, after every field is assigned.
        setRootTag(root);
        // Marks a full rebind (bit 0x2), so the views are filled even if setInfo is never called;
        // with no info the texts get null or empty values and the icons get the non-football
        // placeholders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of OR-ing them, because 0x2 alone is enough: every
            // binding block tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a lone 0x1 from setInfo, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 24 is the only id this switch accepts; any other id returns false, so the caller
            // learns that the variable was not applied.
            case 24 :
                // A value of the wrong type fails this cast with ClassCastException.
                setInfo((cn.pririrex.www.entities.LiveMatchInfo) variable);
                return true;
        }
        return false;
    }

    public void setInfo(cn.pririrex.www.entities.LiveMatchInfo Info) {
        // The field is assigned outside the lock and only the dirty bit is set under it;
        // executeBindings reads mInfo after taking its own snapshot of the bits.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // executeBindings reads mInfo when it runs, so several setInfo calls before it runs are
        // bound as the last value set.
        super.requestRebind();
    }
    public cn.pririrex.www.entities.LiveMatchInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setInfo that arrives mid-bind sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoModelTime = null;
        java.lang.String infoModelLabel = null;
        boolean infoNotHome = false;
        android.graphics.drawable.Drawable infoIsHomeTeamVcDrawableIcAwayClubPlaceholderInfoIsFootballVcDrawableSoccerAwayClubPlaceholderInfoIsHomeTeamVcDrawableBasketballHomeClubPlaceholderInfoIsFootballVcDrawableIcAwayClubPlaceholder = null;
        java.lang.String infoIsHomeTeamGuestInfoModelHome = null;
        // mInfo is read once into a local so the whole pass uses one object.
        cn.pririrex.www.entities.LiveMatchInfo info = mInfo;
        java.lang.String infoIsHomeTeamInfoModelHomeLogoInfoModelGuestLogo = null;
        java.lang.String infoModelHomeLogo = null;
        java.lang.String infoModelGuest = null;
        android.graphics.drawable.Drawable infoIsHomeTeamHcDrawableSoccerHomeClubPlaceholderInfoIsHomeTeamHcDrawableIcAwayClubPlaceholderSoccerAwayClubPlaceholderInfoIsHomeTeamHcDrawableBasketballAwayClubPlaceholderHcDrawableBasketballHomeClubPlaceholder = null;
        java.lang.String infoIsHomeTeamInfoModelLeague = null;
        java.lang.String infoModelHome = null;
        java.lang.String infoIsHomeTeamInfoModelGuestInfoModelHomeLogoInfoIsHomeTeamInfoModelHomeInfoModelGuestLogo = null;
        java.lang.String infoModelLeague = null;
        cn.pririrex.www.entities.LiveModelInfo infoModel = null;
        java.lang.String infoModelLabelViewEmpty = null;
        java.lang.String infoModelGuestLogo = null;
        java.lang.String infoModelLeagueStringBuilderInfoModelLeagueViewEmpty = null;
        boolean infoIsFootball = false;
        boolean infoModelLabelNull = false;
        boolean infoModelLeagueNull = false;
        android.graphics.drawable.Drawable infoIsHomeTeamVcDrawableSoccerAwayClubPlaceholderVcDrawableBasketballHomeClubPlaceholder = null;
        java.lang.String infoIsHomeTeamGuestHome = null;
        java.lang.String infoType = null;
        android.graphics.drawable.Drawable hcIconPlaceholder = null;
        java.lang.String compTimeText = null;


        // Bits 0x1 and 0x2 drive every step; the higher bits are scratch flags set only in this
        // local copy and never written back to mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !LiveLobbyTabAdapter.isHome(info)
                infoNotHome = !cn.pririrex.www.adapters.LiveLobbyTabAdapter.isHome(info);

                // With null info, model and type stay null, so every later read yields null, false
                // or empty text.
                if (info != null) {
                    // read info.model
                    infoModel = info.getModel();
                    // read info.type
                    infoType = info.getType();
                }

            // These bits select which model getters run below: 0x8, 0x20, 0x800 and 0x80000 when
            // not home, or 0x4, 0x10, 0x400 and 0x40000 otherwise. Each set covers guest,
            // homeLogo, guestLogo and home, so all four are read on either branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoNotHome) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(infoNotHome) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(infoNotHome) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read info.model.label
            if (infoModel != null) {
                infoModelLabel = infoModel.getLabel();
                // read info.model.time
                infoModelTime = infoModel.getTime();
                // read info.model.league
                infoModelLeague = infoModel.getLeague();
            }


                // read "football".equals(info.type)
                infoIsFootball = (infoType) != null ? (infoType).equals("football") : false;
            // A null type, or any string other than exactly "football" (case sensitive), counts as
            // non-football; that case sets 0x40 and 0x100000, which later select the basketball
            // placeholders for vcIcon and hcIcon.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoIsFootball) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read info.model.label == null
                infoModelLabelNull = (infoModelLabel) == null;
                // read info.model.league == null
                infoModelLeagueNull = (infoModelLeague) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(infoModelLabelNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x1000 marks a non-null league, the only case in which the league StringBuilder
            // below runs; new StringBuilder with a null String throws NullPointerException, so
            // this check has to come before it.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoModelLeagueNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

            // Reads guest when either 0x20 or 0x40000 is set, which is true on both home branches;
            // a null model leaves it null.
            if ((dirtyFlags & 0x40020L) != 0) {
                if (infoModel != null) {
                    infoModelGuest = infoModel.getGuest();
                }
            }

            if ((dirtyFlags & 0x408L) != 0) {
                if (infoModel != null) {
                    infoModelHomeLogo = infoModel.getHomeLogo();
                }
            }


            if ((dirtyFlags & 0x804L) != 0) {
                if (infoModel != null) {
                    infoModelGuestLogo = infoModel.getGuestLogo();
                }
            }
        // A null label becomes an empty string, so the competition line never shows the word null
        // that StringBuilder.append would write for a null String.
        if ((dirtyFlags & 0x3L) != 0) {
            if(infoModelLabelNull) {
                    infoModelLabelViewEmpty = "";
            }
            else {
                    infoModelLabelViewEmpty = infoModelLabel;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // For example, league "NBA" gives "NBA " with a trailing space that separates it
                // from the label.
                infoModelLeagueStringBuilderInfoModelLeagueViewEmpty = new StringBuilder(infoModelLeague).append(" ").toString();
        }
            // Only for non-football types: a not-home row puts basketball_home_club_placeholder on
            // vcIcon, and a home row puts the away one there.
            if ((dirtyFlags & 0x40L) != 0) {
                if (infoNotHome) {
                    infoIsHomeTeamVcDrawableIcAwayClubPlaceholderInfoIsFootballVcDrawableSoccerAwayClubPlaceholderInfoIsHomeTeamVcDrawableBasketballHomeClubPlaceholderInfoIsFootballVcDrawableIcAwayClubPlaceholder = getDrawableFromResource(vcIcon, R.drawable.basketball_home_club_placeholder);
                } else {
                    infoIsHomeTeamVcDrawableIcAwayClubPlaceholderInfoIsFootballVcDrawableSoccerAwayClubPlaceholderInfoIsHomeTeamVcDrawableBasketballHomeClubPlaceholderInfoIsFootballVcDrawableIcAwayClubPlaceholder = getDrawableFromResource(vcIcon, R.drawable.basketball_away_club_placeholder);
                }
            }
            // Mirrors the vcIcon case for hcIcon, so the two icons always get opposite basketball
            // placeholders.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (infoNotHome) {
                    infoIsHomeTeamHcDrawableSoccerHomeClubPlaceholderInfoIsHomeTeamHcDrawableIcAwayClubPlaceholderSoccerAwayClubPlaceholderInfoIsHomeTeamHcDrawableBasketballAwayClubPlaceholderHcDrawableBasketballHomeClubPlaceholder = getDrawableFromResource(hcIcon, R.drawable.basketball_away_club_placeholder);
                } else {
                    infoIsHomeTeamHcDrawableSoccerHomeClubPlaceholderInfoIsHomeTeamHcDrawableIcAwayClubPlaceholderSoccerAwayClubPlaceholderInfoIsHomeTeamHcDrawableBasketballAwayClubPlaceholderHcDrawableBasketballHomeClubPlaceholder = getDrawableFromResource(hcIcon, R.drawable.basketball_home_club_placeholder);
                }
            }
            if ((dirtyFlags & 0x80010L) != 0) {
                if (infoModel != null) {
                    infoModelHome = infoModel.getHome();
                }
            }

        // Side swap: when isHome is false, the hc views take the guest logo and name and the vc
        // views take the home ones; when it is true, the home team goes on the hc side. Basketball
        // placeholders follow the same swap, while football always puts soccer_home on hcIcon and
        // soccer_away on vcIcon.
        if ((dirtyFlags & 0x3L) != 0) {
            if(infoNotHome) {
                    infoIsHomeTeamInfoModelHomeLogoInfoModelGuestLogo = infoModelHomeLogo;
            }
            else {
                    infoIsHomeTeamInfoModelHomeLogoInfoModelGuestLogo = infoModelGuestLogo;
            }
            if(infoNotHome) {
                    infoIsHomeTeamGuestInfoModelHome = infoModelGuest;
            }
            else {
                    infoIsHomeTeamGuestInfoModelHome = infoModelHome;
            }
            if(infoIsFootball) {
                    infoIsHomeTeamVcDrawableSoccerAwayClubPlaceholderVcDrawableBasketballHomeClubPlaceholder = getDrawableFromResource(vcIcon, R.drawable.soccer_away_club_placeholder);
            }
            else {
                    infoIsHomeTeamVcDrawableSoccerAwayClubPlaceholderVcDrawableBasketballHomeClubPlaceholder = infoIsHomeTeamVcDrawableIcAwayClubPlaceholderInfoIsFootballVcDrawableSoccerAwayClubPlaceholderInfoIsHomeTeamVcDrawableBasketballHomeClubPlaceholderInfoIsFootballVcDrawableIcAwayClubPlaceholder;
            }
            if(infoNotHome) {
                    infoIsHomeTeamInfoModelGuestInfoModelHomeLogoInfoIsHomeTeamInfoModelHomeInfoModelGuestLogo = infoModelGuestLogo;
            }
            else {
                    infoIsHomeTeamInfoModelGuestInfoModelHomeLogoInfoIsHomeTeamInfoModelHomeInfoModelGuestLogo = infoModelHomeLogo;
            }
            if(infoIsFootball) {
                    hcIconPlaceholder = getDrawableFromResource(hcIcon, R.drawable.soccer_home_club_placeholder);
            }
            else {
                    hcIconPlaceholder = infoIsHomeTeamHcDrawableSoccerHomeClubPlaceholderInfoIsHomeTeamHcDrawableIcAwayClubPlaceholderSoccerAwayClubPlaceholderInfoIsHomeTeamHcDrawableBasketballAwayClubPlaceholderHcDrawableBasketballHomeClubPlaceholder;
            }
            if(infoModelLeagueNull) {
                    infoIsHomeTeamInfoModelLeague = "";
            }
            else {
                    infoIsHomeTeamInfoModelLeague = infoModelLeagueStringBuilderInfoModelLeagueViewEmpty;
            }
            if(infoNotHome) {
                    infoIsHomeTeamGuestHome = infoModelHome;
            }
            else {
                    infoIsHomeTeamGuestHome = infoModelGuest;
            }
                // For example, league "NBA" and label "Round 3" give "NBA Round 3"; a null label
                // gives "NBA "; a null league with label "Final" gives "Final"; both null give an
                // empty string.
                compTimeText = new StringBuilder(infoIsHomeTeamInfoModelLeague).append(infoModelLabelViewEmpty).toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only after every value is computed, and only when 0x1 or 0x2 was
            // set; bf is filled by LiveLobbyTabAdapter.setBf with the fixed string VS.
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setBf(this.bf, info, "VS");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.compTime, compTimeText);
            // Common.imageLoader gets the chosen logo URL string and the matching placeholder;
            // with a null model the URL is null.
            cn.pririrex.www.utils.Common.imageLoader(this.hcIcon, infoIsHomeTeamInfoModelGuestInfoModelHomeLogoInfoIsHomeTeamInfoModelHomeInfoModelGuestLogo, hcIconPlaceholder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hcName, infoIsHomeTeamGuestInfoModelHome);
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setLiveStatus(this.state, info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, infoModelTime);
            // setLiveTime runs after the plain time text is set, so anything it writes to the same
            // view replaces infoModelTime.
            cn.pririrex.www.adapters.LiveLobbyTabAdapter.setLiveTime(this.time, info);
            cn.pririrex.www.utils.Common.imageLoader(this.vcIcon, infoIsHomeTeamInfoModelHomeLogoInfoModelGuestLogo, infoIsHomeTeamVcDrawableSoccerAwayClubPlaceholderVcDrawableBasketballHomeClubPlaceholder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vcName, infoIsHomeTeamGuestHome);
        }
    }


    /**
     * Overloads that take no component use DataBindingUtil's default one.
     */
    public static LayoutLiveLobbyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which attaches the inflated view to root when attachToRoot is
     * true.
     */
    public static LayoutLiveLobbyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLiveLobbyItemBinding>inflate(inflater, R.layout.layout_live_lobby_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutLiveLobbyItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveLobbyItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are taken from a parent, then checks the
        // result through bind.
        return bind(inflater.inflate(R.layout.layout_live_lobby_item, null, false), bindingComponent);
    }
    public static LayoutLiveLobbyItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLiveLobbyItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, for example a view inflated
        // from another layout, with a RuntimeException that names the tag it found.
        if (!"layout/layout_live_lobby_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveLobbyItemBinding(bindingComponent, view);
    }
}

/*
 * Binds one row of a list layout to two data objects, info and info2, using the row position pos
 * to choose which entry of each object to show. Each object holds a red list and a blue list. Rows
 * up to that object's red list size show a red entry, and later rows show a blue entry. The
 * setters record dirty bits under a lock and request a rebind. executeBindings then reads and
 * clears those bits, derives further bits naming which entry fields to read, and writes only the
 * views whose inputs changed. The static inflate and bind methods create instances from the layout
 * or from an already inflated view.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

import java.util.List;

/**
 * Bit 0x1 marks pos, 0x2 info2, 0x4 info and 0x8 a full invalidation. All higher bits are set only
 * on the local copy inside executeBindings, to pick which entry fields get read.
 */
public class SsqTrendHistoryItemBinding extends ViewDataBinding {
  /**
   * Both are null, so mapBindings gets no included layouts and no id-only views, and all twelve
   * views are found through their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final TextView result1;
  /**
   * result1 to result6 show fields of info and result7 to result10 show fields of info2. result1
   * carries the red or blue ball drawable instead of the row colour.
   */
  public final TextView result10;
  public final TextView result2;
  public final TextView result3;
  public final TextView result4;
  public final TextView result5;
  public final TextView result6;
  public final TextView result7;
  public final TextView result8;
  public final TextView result9;
  /**
   * The root LinearLayout only has its tag cleared and is never written by executeBindings.
   * mboundView1 receives the alternating row colour.
   */
  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;
  // variables
  private TrendSsqInfo.AllEntity mInfo2;
  /**
   * info supplies result1 to result6. Its red list length decides where red rows end for those
   * columns, independently of info2.
   */
  private TrendSsqInfo.SummaryEntity mInfo;
  /**
   * pos is 1-based for red rows, so pos 1 reads red entry 0. Its parity also picks the row colour.
   */
  private int mPos;

  public SsqTrendHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slots follow the layout's tag order: 0 is the root, 1 the frame, and result N sits at slot N
    // + 1, so result10 comes from slot 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.result1 = (TextView) bindings[2];
    this.result1.setTag(null);
    this.result10 = (TextView) bindings[11];
    this.result10.setTag(null);
    this.result2 = (TextView) bindings[3];
    this.result2.setTag(null);
    this.result3 = (TextView) bindings[4];
    this.result3.setTag(null);
    this.result4 = (TextView) bindings[5];
    this.result4.setTag(null);
    this.result5 = (TextView) bindings[6];
    this.result5.setTag(null);
    this.result6 = (TextView) bindings[7];
    this.result6.setTag(null);
    this.result7 = (TextView) bindings[8];
    this.result7.setTag(null);
    this.result8 = (TextView) bindings[9];
    this.result8.setTag(null);
    this.result9 = (TextView) bindings[10];
    this.result9.setTag(null);
    // Associates this binding with root so it can later be looked up from the view.
    setRootTag(root);
    // Sets bit 0x8 so the first pass fills every view, whether or not any variable has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. Bit 0x8 alone is enough, because each of the masks 0x9, 0xb
      // and 0xd includes it, and those blocks then derive the remaining bits.
      mDirtyFlags = 0x8L;
    }
    // The rebind is deferred rather than run here, so several calls before the next frame collapse
    // into one executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any setter or invalidateAll has run since the last executeBindings
      // cleared the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Lets generic code set variables by id. The ids match those each setter passes to
    // notifyPropertyChanged. An unknown id returns false and leaves the flags untouched.
    boolean variableSet = true;
    switch (variableId) {
      case 51: {
        // A null value throws when unboxed to int.
        setPos((Integer) variable);
        variableSet= true;
        break;
      }
      case 26: {
        setInfo2((TrendSsqInfo.AllEntity) variable);
        variableSet= true;
        break;
      }
      case 24: {
        setInfo((TrendSsqInfo.SummaryEntity) variable);
        variableSet= true;
        break;
      }
      default: {
          variableSet = false;
          break;
      }
    }
    return variableSet;
  }

  /**
   * The value is stored outside the lock, and only bit 0x1 is marked. Masks 0x9, 0xb and 0xd all
   * test that bit, so a new pos recolours the row and refills both column groups.
   */
  public void setPos(int Pos) {
    this.mPos = Pos;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  public int getPos() {
    return this.mPos;
  }
  /**
   * Bit 0x2 reaches only the 0xb blocks, so a new info2 refills result7 to result10 and leaves the
   * colour and result1 to result6 as they were.
   */
  public void setInfo2(TrendSsqInfo.AllEntity Info2) {
    this.mInfo2 = Info2;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  public TrendSsqInfo.AllEntity getInfo2() {
    return this.mInfo2;
  }
  /**
   * Bit 0x4 reaches only the 0xd blocks, so a new info refills result1 to result6 and the ball
   * drawable.
   */
  public void setInfo(TrendSsqInfo.SummaryEntity Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public TrendSsqInfo.SummaryEntity getInfo() {
    return this.mInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so a setter running during this pass adds bits for
    // the next pass instead of losing them. The variables themselves are read afterwards without
    // the lock.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int pos = mPos;
    TrendSsqInfo.AllEntity info2 = mInfo2;
    TrendSsqInfo.SummaryEntity info = mInfo;
    int backgroundColor = 0;
    Drawable rowBallBackground = null;
    List<TrendSsqInfo.AllEntity.RedEntity> info2Red = null;
    int info2RedSize = 0;
    boolean infoPosInfo2RedSizeBoolean = false;
    List<TrendSsqInfo.SummaryEntity.RedEntity> infoRed = null;
    int infoRedSize = 0;
    boolean infoPosInfoRedSizeBoolean = false;
    List<TrendSsqInfo.AllEntity.BlueEntity> info2Blue = null;
    List<TrendSsqInfo.SummaryEntity.RedEntity> infoBlue = null;
    TrendSsqInfo.AllEntity.RedEntity info2RedEntity = null;
    TrendSsqInfo.SummaryEntity.RedEntity infoRedEntity = null;
    TrendSsqInfo.AllEntity.BlueEntity info2BlueEntity = null;
    TrendSsqInfo.SummaryEntity.RedEntity infoBlueEntity = null;
    String info2RedMissMaxText = null;
    String info2RedComboMaxText = null;
    String info2RedMissAvgText = null;
    String info2RedHitText = null;
    String infoRedComboMaxText = null;
    String infoRedHitText = null;
    String infoRedMissText = null;
    String infoRedMissAvgText = null;
    String infoRedNumberText = null;
    String infoRedMissMaxText = null;
    String info2BlueMissMaxText = null;
    String info2BlueComboMaxText = null;
    String info2BlueHitText = null;
    String info2BlueMissAvgText = null;
    String infoBlueMissText = null;
    String infoBlueMissMaxText = null;
    String infoBlueComboMaxText = null;
    String infoBlueHitText = null;
    String infoBlueMissAvgText = null;
    String infoBlueNumberText = null;
    String rowNumberText = null;
    String rowMissText = null;
    String rowHitText = null;
    String rowMissAvgText = null;
    String rowMissMaxText = null;
    String rowComboMaxText = null;
    String info2RowHitText = null;
    String info2RowMissAvgText = null;
    String info2RowMissMaxText = null;
    String info2RowComboMaxText = null;

    // Only pos or a full invalidation recolours the row. Example: pos 3 is odd and gives
    // 0xffffffff.
    if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0x9L) != 0) {
        boolean posOdd = (pos % 2) != 0;
        if ((dirtyFlags & 0x9L) != 0) {
            if (posOdd) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        // odd rows white, even rows 0xFFFAFAFA
        backgroundColor = posOdd ? 0xffffffff : 0xfffafafa;
    }

    // A row counts as red for info2 when pos is at most info2's red list size. A null info2 or
    // null red list counts as size 0, so every row with pos of 1 or more takes the blue branch.
    // With 6 red entries, pos 6 is red and pos 7 is not.
    if ((dirtyFlags & 0xbL) != 0) {
        if (info2 != null) {
            info2Red = info2.getRed();
        }
        if (info2Red != null) {
            info2RedSize = info2Red.size();
        }
        infoPosInfo2RedSizeBoolean = pos <= info2RedSize;
        // Marks either the red or the blue field bits so that only one side of info2 is read
        // later. The red bits are 0x80 hit, 0x20000 miss average, 0x200000 miss max and 0x800000
        // combo max; the blue bits are 0x40, 0x10000, 0x100000 and 0x400000 for the same fields.
        if ((dirtyFlags & 0xbL) != 0) {
            if (infoPosInfo2RedSizeBoolean) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400000L;
            }
        }
    }

    // This is the same red-or-blue test made against info's own red list, and it also picks the
    // ball drawable for result1.
    if ((dirtyFlags & 0xdL) != 0) {
        if (info != null) {
            infoRed = info.getRed();
        }
        if (infoRed != null) {
            infoRedSize = infoRed.size();
        }
        infoPosInfoRedSizeBoolean = pos <= infoRedSize;
        // The red bits are 0x20 combo max, 0x200 miss average, 0x2000 miss max, 0x8000 miss,
        // 0x80000 hit and 0x8000000 number. The blue bits are 0x10, 0x100, 0x1000, 0x4000, 0x40000
        // and 0x4000000 for the same fields.
        if ((dirtyFlags & 0xdL) != 0) {
            if (infoPosInfoRedSizeBoolean) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x4000000L;
            }
        }
        // red balls for the red rows, blue balls after them
        rowBallBackground = infoPosInfoRedSizeBoolean
                ? getDrawableFromResource(result1, R.drawable.shape_red_ball_bg)
                : getDrawableFromResource(result1, R.drawable.shape_blue_ball_bg);
    }

    // 0x510040 is the union of info2's blue bits, so its blue list is fetched only when that side
    // is needed.
    if ((dirtyFlags & 0x510040L) != 0 && info2 != null) {
        info2Blue = info2.getBlue();
    }

    // 0x8aaa2a0 joins every red bit of both objects. A red row maps pos to index pos - 1, so pos 6
    // reads entry 5.
    if ((dirtyFlags & 0x8aaa2a0L) != 0) {
        int redIndex = pos - 1;
        // 0xa20080 holds info2's red bits. Each field below is read only if its own bit was
        // chosen.
        if ((dirtyFlags & 0xa20080L) != 0) {
            if (info2Red != null) {
                info2RedEntity = info2Red.get(redIndex);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // With no entry the value stays 0, so the column shows "0". The same fallback
                // applies to every numeric field below.
                int info2RedMissMax = 0;
                if (info2RedEntity != null) {
                    info2RedMissMax = info2RedEntity.getMissMax();
                }
                info2RedMissMaxText = String.valueOf(info2RedMissMax);
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                int info2RedComboMax = 0;
                if (info2RedEntity != null) {
                    info2RedComboMax = info2RedEntity.getComboMax();
                }
                info2RedComboMaxText = String.valueOf(info2RedComboMax);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                int info2RedMissAvg = 0;
                if (info2RedEntity != null) {
                    info2RedMissAvg = info2RedEntity.getMissAvg();
                }
                info2RedMissAvgText = String.valueOf(info2RedMissAvg);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                int info2RedHit = 0;
                if (info2RedEntity != null) {
                    info2RedHit = info2RedEntity.getHit();
                }
                info2RedHitText = String.valueOf(info2RedHit);
            }
        }
        // 0x808a220 holds info's red bits, including the number shown on the ball.
        if ((dirtyFlags & 0x808a220L) != 0) {
            if (infoRed != null) {
                infoRedEntity = infoRed.get(redIndex);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                int infoRedComboMax = 0;
                if (infoRedEntity != null) {
                    infoRedComboMax = infoRedEntity.getComboMax();
                }
                infoRedComboMaxText = String.valueOf(infoRedComboMax);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                int infoRedHit = 0;
                if (infoRedEntity != null) {
                    infoRedHit = infoRedEntity.getHit();
                }
                infoRedHitText = String.valueOf(infoRedHit);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                int infoRedMiss = 0;
                if (infoRedEntity != null) {
                    infoRedMiss = infoRedEntity.getMiss();
                }
                infoRedMissText = String.valueOf(infoRedMiss);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                int infoRedMissAvg = 0;
                if (infoRedEntity != null) {
                    infoRedMissAvg = infoRedEntity.getMissAvg();
                }
                infoRedMissAvgText = String.valueOf(infoRedMissAvg);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                String infoRedNumber = null;
                if (infoRedEntity != null) {
                    infoRedNumber = infoRedEntity.getNumber();
                }
                infoRedNumberText = String.valueOf(infoRedNumber);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                int infoRedMissMax = 0;
                if (infoRedEntity != null) {
                    infoRedMissMax = infoRedEntity.getMissMax();
                }
                infoRedMissMaxText = String.valueOf(infoRedMissMax);
            }
        }
    }

    // 0x4045110 is the union of info's blue bits.
    if ((dirtyFlags & 0x4045110L) != 0 && info != null) {
        infoBlue = info.getBlue();
    }

    // 0x4555150 joins the blue bits of both objects. A blue row subtracts 2 and the red list size
    // from pos: with 6 red entries, pos 8 reads blue entry 0 and pos 9 reads entry 1.
    if ((dirtyFlags & 0x4555150L) != 0) {
        int posMinusTwo = pos - 2;
        if ((dirtyFlags & 0x510040L) != 0) {
            // blue rows follow the red rows
            int info2BlueIndex = posMinusTwo - info2RedSize;
            if (info2Blue != null) {
                info2BlueEntity = info2Blue.get(info2BlueIndex);
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                int info2BlueMissMax = 0;
                if (info2BlueEntity != null) {
                    info2BlueMissMax = info2BlueEntity.getMissMax();
                }
                info2BlueMissMaxText = String.valueOf(info2BlueMissMax);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                int info2BlueComboMax = 0;
                if (info2BlueEntity != null) {
                    info2BlueComboMax = info2BlueEntity.getComboMax();
                }
                info2BlueComboMaxText = String.valueOf(info2BlueComboMax);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                int info2BlueHit = 0;
                if (info2BlueEntity != null) {
                    info2BlueHit = info2BlueEntity.getHit();
                }
                info2BlueHitText = String.valueOf(info2BlueHit);
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                int info2BlueMissAvg = 0;
                if (info2BlueEntity != null) {
                    info2BlueMissAvg = info2BlueEntity.getMissAvg();
                }
                info2BlueMissAvgText = String.valueOf(info2BlueMissAvg);
            }
        }
        if ((dirtyFlags & 0x4045110L) != 0) {
            // This uses info's own red size, which may differ from info2's. The same pos can
            // therefore land on a red entry in one column group and a blue entry in the other.
            int infoBlueIndex = posMinusTwo - infoRedSize;
            if (infoBlue != null) {
                infoBlueEntity = infoBlue.get(infoBlueIndex);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                int infoBlueMiss = 0;
                if (infoBlueEntity != null) {
                    infoBlueMiss = infoBlueEntity.getMiss();
                }
                infoBlueMissText = String.valueOf(infoBlueMiss);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                int infoBlueMissMax = 0;
                if (infoBlueEntity != null) {
                    infoBlueMissMax = infoBlueEntity.getMissMax();
                }
                infoBlueMissMaxText = String.valueOf(infoBlueMissMax);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                int infoBlueComboMax = 0;
                if (infoBlueEntity != null) {
                    infoBlueComboMax = infoBlueEntity.getComboMax();
                }
                infoBlueComboMaxText = String.valueOf(infoBlueComboMax);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                int infoBlueHit = 0;
                if (infoBlueEntity != null) {
                    infoBlueHit = infoBlueEntity.getHit();
                }
                infoBlueHitText = String.valueOf(infoBlueHit);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                int infoBlueMissAvg = 0;
                if (infoBlueEntity != null) {
                    infoBlueMissAvg = infoBlueEntity.getMissAvg();
                }
                infoBlueMissAvgText = String.valueOf(infoBlueMissAvg);
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                String infoBlueNumber = null;
                if (infoBlueEntity != null) {
                    infoBlueNumber = infoBlueEntity.getNumber();
                }
                infoBlueNumberText = String.valueOf(infoBlueNumber);
            }
        }
    }

    // Each row string takes the red or the blue value prepared above. The unchosen side stays null
    // because its bits were never set, so this choice must reuse the same boolean that picked
    // those bits.
    if ((dirtyFlags & 0xdL) != 0) {
        rowComboMaxText = infoPosInfoRedSizeBoolean ? infoRedComboMaxText : infoBlueComboMaxText;
        rowMissAvgText = infoPosInfoRedSizeBoolean ? infoRedMissAvgText : infoBlueMissAvgText;
        rowMissMaxText = infoPosInfoRedSizeBoolean ? infoRedMissMaxText : infoBlueMissMaxText;
        rowMissText = infoPosInfoRedSizeBoolean ? infoRedMissText : infoBlueMissText;
        rowHitText = infoPosInfoRedSizeBoolean ? infoRedHitText : infoBlueHitText;
        rowNumberText = infoPosInfoRedSizeBoolean ? infoRedNumberText : infoBlueNumberText;
    }

    // The same choice is made for info2's four columns, keyed to info2's own red-size test.
    if ((dirtyFlags & 0xbL) != 0) {
        info2RowHitText = infoPosInfo2RedSizeBoolean ? info2RedHitText : info2BlueHitText;
        info2RowMissAvgText = infoPosInfo2RedSizeBoolean ? info2RedMissAvgText : info2BlueMissAvgText;
        info2RowMissMaxText = infoPosInfo2RedSizeBoolean ? info2RedMissMaxText : info2BlueMissMaxText;
        info2RowComboMaxText = infoPosInfo2RedSizeBoolean ? info2RedComboMaxText : info2BlueComboMaxText;
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
        // mboundView1 and result2 to result10 get the flat row colour. result1 is left out because
        // it carries the ball drawable instead.
        ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result10, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result2, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result3, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result4, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result5, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result6, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result7, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result8, Converters.convertColorToDrawable(backgroundColor));
        ViewBindingAdapter.setBackground(this.result9, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // result1 shows the number on its ball. result2 to result6 show miss, hit, miss average,
        // miss max and combo max from info.
        ViewBindingAdapter.setBackground(this.result1, rowBallBackground);
        TextViewBindingAdapter.setText(this.result1, rowNumberText);
        TextViewBindingAdapter.setText(this.result2, rowMissText);
        TextViewBindingAdapter.setText(this.result3, rowHitText);
        TextViewBindingAdapter.setText(this.result4, rowMissAvgText);
        TextViewBindingAdapter.setText(this.result5, rowMissMaxText);
        TextViewBindingAdapter.setText(this.result6, rowComboMaxText);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // result7 to result10 show hit, miss average, miss max and combo max from info2. result10
        // is written first and holds combo max.
        TextViewBindingAdapter.setText(this.result10, info2RowComboMaxText);
        TextViewBindingAdapter.setText(this.result7, info2RowHitText);
        TextViewBindingAdapter.setText(this.result8, info2RowMissAvgText);
        TextViewBindingAdapter.setText(this.result9, info2RowMissMaxText);
    }
  }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default component. The overload below has DataBindingUtil inflate the layout and
     * optionally attach it to root.
     */
    public static SsqTrendHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SsqTrendHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SsqTrendHistoryItemBinding>inflate(inflater, com.app.vipc.R.layout.ssq_trend_history_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout is inflated unattached and then passed to bind.
     */
    public static SsqTrendHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SsqTrendHistoryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.ssq_trend_history_item, null, false), bindingComponent);
    }
    public static SsqTrendHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view whose tag is exactly the layout's binding tag is accepted. Any other view is
     * refused with a RuntimeException naming the tag it carries.
     */
    public static SsqTrendHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/ssq_trend_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendHistoryItemBinding(bindingComponent, view);
    }
}

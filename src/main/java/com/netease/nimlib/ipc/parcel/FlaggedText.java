/*
 * Pairs a one-byte flag with an optional text and moves both through a Parcel, flag first.
 */
package com.netease.nimlib.ipc.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 带标记的字符
 */
public class FlaggedText implements Parcelable, Serializable {

    public static final Creator<FlaggedText> CREATOR = new Creator<FlaggedText>() {
        @Override
        public FlaggedText createFromParcel(Parcel parcel) {
            return new FlaggedText(parcel);
        }

        @Override
        public FlaggedText[] newArray(int i) {
            return new FlaggedText[i];
        }
    };

    public byte flag;
    public String text;

    /**
     * 是否带标记
     *
     * @return true为标记，false为没有标记
     */
    public boolean isFlag() {
        // Only the value 1 counts as flagged; any other byte read from a parcel reads as
        // unflagged.
        return flag == 1;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(flag);
        parcel.writeString(text);
    }

    /**
     * Leaves text null.
     */
    public FlaggedText(boolean isFlag) {
        this.flag = isFlag ? (byte) 1 : (byte) 0;
    }

    /**
     * Leaves flag at 0, so isFlag() returns false.
     */
    public FlaggedText(String text) {
        this.text = text;
    }

    /**
     * Must read in the order writeToParcel writes: the byte first, then the string.
     */
    public FlaggedText(Parcel parcel) {
        flag = parcel.readByte();
        text = parcel.readString();
    }
}

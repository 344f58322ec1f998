/*
 * Lists the settings the native beautify filter accepts, each tied to the integer code that
 * GetBeautifyType returns and that AliTaoBeautify passes to setFilterParam.
 */
package com.taobao.android.alimedia;

public enum AliTaoBeautifyType{

    /**
     * The codes are not contiguous, so ordinal() cannot stand in for them.
     */
    AliTaoFaceShapeTypeCutFace(1),

    AliTaoFaceShapeTypeThinFace(2),

    AliTaoFaceShapeTypeLongFace(3),

    AliTaoFaceShapeTypeLowerJaw(4),

    AliTaoFaceShapeTypeBigEye(8),

    AliTaoFaceShapeTypeCanthus(10),

    AliTaoFaceShapeTypeThinNose(14),

    AliTaoFaceShapeTypeNosewing(15),

    AliTaoFaceShapeTypeNasalHeight(16),

    AliTaoFaceShapeTypeMouthWidth(18),

    AliTaoFaceShapeTypeMouthHigh(20),

    AliTaoEffectSkinWhitening(21),

    AliTaoEffectSkinBuffing(22),

    AliTaoEffectSharpen(23);

    private int beautifyType;

    private AliTaoBeautifyType(int beautifyType) {
        this.beautifyType = beautifyType;
    }

    public int GetBeautifyType() {
        return beautifyType;
    }
}

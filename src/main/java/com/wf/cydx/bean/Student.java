/*
 * Holds one student record as 46 String fields with plain getters and setters, and makes it
 * Parcelable so a Student can cross Android component boundaries inside a Parcel. writeToParcel
 * flattens the fields into a fixed sequence, and the CREATOR's createFromParcel rebuilds a fresh
 * Student by reading them back in that same sequence. Those two lists together are the only
 * description of the wire format. Adding, removing or reordering a field means changing both in
 * step, or every value after the change lands in the wrong field.
 */
package com.wf.cydx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Student implements Parcelable{
	/**
	 * All 46 fields are non-final Strings. A field added here is silently dropped on any parcel
	 * round trip until it is also written in writeToParcel and read in createFromParcel at the
	 * matching position.
	 */
	private String XYXX_XM;
	private String XYXX_XH;
	private String XWQYSTUDENT_ID;
	private String XYXX_LY_TIME;
	private String XYXX_MQGZDW;
	private String XYXX_SJ;
	private String XYXX_NJ;
	private String XYXX_LY_SIGN;
	private String XYXX_ZP;
	private String USER_ID;
	private String PLAN_ID;
	private String SIGNTIME;
	private String LEADAGREEMENT;
	private String BMZJLX;
	private String XYXX_BJ;
	private String JZDZ;
	private String DEP_CODE;
	private String SEX;
	private String ZGXL;
	private String BJ;
	private String JZSSJD;
	private String SFZ1;
	private String XYXX_SHYY;
	private String SFZ2;
	private String SFSH;
	private String SHI;
	private String GJDQ;
	private String BMRQ;
	private String ZJLX;
	private String SHEN;
	private String RYLB;
	private String DXSSTUDENT_ID;
	private String ZJHM;
	private String HKXZ;
	private String YDDH;
	private String SXQM;
	private String YDDHHM;
	private String BRITHDAY;
	private String NAME;
	private String LXDH;
	private String MINZU;
	private String ZP;
	private String XL;
	private String XSZ1;
	private String HJDZ;
	private String XSZ2;
	/**
	 * Accessors store and return values unchanged, without validation. They appear in a different
	 * order from the field list and the parcel sequence, which has no effect, because only
	 * writeToParcel and createFromParcel decide the order on the wire.
	 */
	public String getXSZ2() {
		return XSZ2;
	}
	public void setXSZ2(String xSZ2) {
		XSZ2 = xSZ2;
	}
	public String getBMZJLX() {
		return BMZJLX;
	}
	public void setBMZJLX(String bMZJLX) {
		BMZJLX = bMZJLX;
	}
	public String getXYXX_BJ() {
		return XYXX_BJ;
	}
	public void setXYXX_BJ(String xYXX_BJ) {
		XYXX_BJ = xYXX_BJ;
	}
	public String getJZDZ() {
		return JZDZ;
	}
	public void setJZDZ(String jZDZ) {
		JZDZ = jZDZ;
	}
	public String getDEP_CODE() {
		return DEP_CODE;
	}
	public void setDEP_CODE(String dEP_CODE) {
		DEP_CODE = dEP_CODE;
	}
	public String getSEX() {
		return SEX;
	}
	public void setSEX(String sEX) {
		SEX = sEX;
	}
	public String getZGXL() {
		return ZGXL;
	}
	public void setZGXL(String zGXL) {
		ZGXL = zGXL;
	}
	public String getBJ() {
		return BJ;
	}
	public void setBJ(String bJ) {
		BJ = bJ;
	}
	public String getJZSSJD() {
		return JZSSJD;
	}
	public void setJZSSJD(String jZSSJD) {
		JZSSJD = jZSSJD;
	}
	public String getSFZ1() {
		return SFZ1;
	}
	public void setSFZ1(String sFZ1) {
		SFZ1 = sFZ1;
	}
	public String getXYXX_SHYY() {
		return XYXX_SHYY;
	}
	public void setXYXX_SHYY(String xYXX_SHYY) {
		XYXX_SHYY = xYXX_SHYY;
	}
	public String getSFZ2() {
		return SFZ2;
	}
	public void setSFZ2(String sFZ2) {
		SFZ2 = sFZ2;
	}
	public String getSFSH() {
		return SFSH;
	}
	public void setSFSH(String sFSH) {
		SFSH = sFSH;
	}
	public String getSHI() {
		return SHI;
	}
	public void setSHI(String sHI) {
		SHI = sHI;
	}
	public String getGJDQ() {
		return GJDQ;
	}
	public void setGJDQ(String gJDQ) {
		GJDQ = gJDQ;
	}
	public String getBMRQ() {
		return BMRQ;
	}
	public void setBMRQ(String bMRQ) {
		BMRQ = bMRQ;
	}
	public String getZJLX() {
		return ZJLX;
	}
	public void setZJLX(String zJLX) {
		ZJLX = zJLX;
	}
	public String getSHEN() {
		return SHEN;
	}
	public void setSHEN(String sHEN) {
		SHEN = sHEN;
	}
	public String getRYLB() {
		return RYLB;
	}
	public void setRYLB(String rYLB) {
		RYLB = rYLB;
	}
	public String getDXSSTUDENT_ID() {
		return DXSSTUDENT_ID;
	}
	public void setDXSSTUDENT_ID(String dXSSTUDENT_ID) {
		DXSSTUDENT_ID = dXSSTUDENT_ID;
	}
	public String getZJHM() {
		return ZJHM;
	}
	public void setZJHM(String zJHM) {
		ZJHM = zJHM;
	}
	public String getHKXZ() {
		return HKXZ;
	}
	public void setHKXZ(String hKXZ) {
		HKXZ = hKXZ;
	}
	public String getYDDH() {
		return YDDH;
	}
	public void setYDDH(String yDDH) {
		YDDH = yDDH;
	}
	public String getSXQM() {
		return SXQM;
	}
	public void setSXQM(String sXQM) {
		SXQM = sXQM;
	}
	public String getYDDHHM() {
		return YDDHHM;
	}
	public void setYDDHHM(String yDDHHM) {
		YDDHHM = yDDHHM;
	}
	public String getBRITHDAY() {
		return BRITHDAY;
	}
	public void setBRITHDAY(String bRITHDAY) {
		BRITHDAY = bRITHDAY;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getLXDH() {
		return LXDH;
	}
	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}
	public String getMINZU() {
		return MINZU;
	}
	public void setMINZU(String mINZU) {
		MINZU = mINZU;
	}
	public String getZP() {
		return ZP;
	}
	public void setZP(String zP) {
		ZP = zP;
	}
	public String getXL() {
		return XL;
	}
	public void setXL(String xL) {
		XL = xL;
	}
	public String getXSZ1() {
		return XSZ1;
	}
	public void setXSZ1(String xSZ1) {
		XSZ1 = xSZ1;
	}
	public String getHJDZ() {
		return HJDZ;
	}
	public void setHJDZ(String hJDZ) {
		HJDZ = hJDZ;
	}
	public String getLEADAGREEMENT() {
		return LEADAGREEMENT;
	}
	public void setLEADAGREEMENT(String lEADAGREEMENT) {
		LEADAGREEMENT = lEADAGREEMENT;
	}
	public String getSIGNTIME() {
		return SIGNTIME;
	}
	public void setSIGNTIME(String sIGNTIME) {
		SIGNTIME = sIGNTIME;
	}
	public String getPLAN_ID() {
		return PLAN_ID;
	}
	public void setPLAN_ID(String pLAN_ID) {
		PLAN_ID = pLAN_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getXYXX_ZP() {
		return XYXX_ZP;
	}
	public void setXYXX_ZP(String xYXX_ZP) {
		XYXX_ZP = xYXX_ZP;
	}
	public String getXWQYSTUDENT_ID() {
		return XWQYSTUDENT_ID;
	}
	public void setXWQYSTUDENT_ID(String xWQYSTUDENT_ID) {
		XWQYSTUDENT_ID = xWQYSTUDENT_ID;
	}
	public String getXYXX_XM() {
		return XYXX_XM;
	}
	public void setXYXX_XM(String xYXX_XM) {
		XYXX_XM = xYXX_XM;
	}
	public String getXYXX_XH() {
		return XYXX_XH;
	}
	public void setXYXX_XH(String xYXX_XH) {
		XYXX_XH = xYXX_XH;
	}
	public String getXYXX_LY_TIME() {
		return XYXX_LY_TIME;
	}
	public void setXYXX_LY_TIME(String xYXX_LY_TIME) {
		XYXX_LY_TIME = xYXX_LY_TIME;
	}
	public String getXYXX_MQGZDW() {
		return XYXX_MQGZDW;
	}
	public void setXYXX_MQGZDW(String xYXX_MQGZDW) {
		XYXX_MQGZDW = xYXX_MQGZDW;
	}
	public String getXYXX_SJ() {
		return XYXX_SJ;
	}
	public void setXYXX_SJ(String xYXX_SJ) {
		XYXX_SJ = xYXX_SJ;
	}
	public String getXYXX_LY_SIGN() {
		return XYXX_LY_SIGN;
	}
	public void setXYXX_LY_SIGN(String xYXX_LY_SIGN) {
		XYXX_LY_SIGN = xYXX_LY_SIGN;
	}
	public String getXYXX_NJ() {
		return XYXX_NJ;
	}
	public void setXYXX_NJ(String xYXX_NJ) {
		XYXX_NJ = xYXX_NJ;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(XYXX_XM);
		dest.writeString(XYXX_XH);
		dest.writeString(XWQYSTUDENT_ID);
		dest.writeString( XYXX_LY_TIME);
		dest.writeString( XYXX_MQGZDW);
		dest.writeString( XYXX_SJ);
		dest.writeString( XYXX_NJ);
		dest.writeString( XYXX_LY_SIGN);
		dest.writeString( XYXX_ZP);
		dest.writeString( USER_ID);
		dest.writeString( PLAN_ID);
		dest.writeString( SIGNTIME);
		dest.writeString( LEADAGREEMENT);
		dest.writeString( BMZJLX);
		dest.writeString( XYXX_BJ);
		dest.writeString( JZDZ);
		dest.writeString( DEP_CODE);
		dest.writeString( SEX);
		dest.writeString( ZGXL);
		dest.writeString( BJ);
		dest.writeString( JZSSJD);
		dest.writeString( SFZ1);
		dest.writeString( XYXX_SHYY);
		dest.writeString( SFZ2);
		dest.writeString( SFSH);
		dest.writeString( SHI);
		dest.writeString( GJDQ);
		dest.writeString( BMRQ);
		dest.writeString( ZJLX);
		dest.writeString( SHEN);
		dest.writeString( RYLB);
		dest.writeString( DXSSTUDENT_ID);
		dest.writeString( ZJHM);
		dest.writeString( HKXZ);
		dest.writeString( YDDH);
		dest.writeString( SXQM);
		dest.writeString( YDDHHM);
		dest.writeString( BRITHDAY);
		dest.writeString( NAME);
		dest.writeString( LXDH);
		dest.writeString( MINZU);
		dest.writeString( ZP);
		dest.writeString( XL);
		dest.writeString( XSZ1);
		dest.writeString( HJDZ);
		// XSZ2 is the last value written. A new field appended after it, and read last in
		// createFromParcel, leaves every existing position unchanged.
		dest.writeString( XSZ2);
		
	}
	/**
	 * Android looks up a public static final field named CREATOR to rebuild Parcelable objects,
	 * for example when a Student is read back from an Intent extra or a Bundle. Renaming it or
	 * making it non-static breaks unparcelling.
	 */
	public static final Parcelable.Creator<Student> CREATOR = new Creator<Student>() {
		 // Creates an empty Student through the implicit no-argument constructor and assigns the
		 // private fields directly, bypassing the setters. This is allowed because the anonymous
		 // class is nested inside Student.
		 public Student createFromParcel(Parcel source) {
			 Student student =new Student();
			 // Reads must mirror the writes line for line. If the read for XYXX_XH were dropped,
			 // XYXX_XH would receive the value written for XWQYSTUDENT_ID, and every later field
			 // would shift by one slot, leaving the value written for XSZ2 unread.
			 student.XYXX_XM=source.readString();
			 student.XYXX_XH=source.readString();
			 student.XWQYSTUDENT_ID=source.readString();
			 student.XYXX_LY_TIME=source.readString();
			 student.XYXX_MQGZDW=source.readString();
			 student.XYXX_SJ=source.readString();
			 student.XYXX_NJ=source.readString();
			 student.XYXX_LY_SIGN=source.readString();
			 student.XYXX_ZP=source.readString();
			 student.USER_ID=source.readString();
			 student.PLAN_ID=source.readString();
			 student.SIGNTIME=source.readString();
			 student.LEADAGREEMENT=source.readString();
			 student.BMZJLX=source.readString();
			 student.XYXX_BJ=source.readString();
			 student.JZDZ=source.readString();
			 student.DEP_CODE=source.readString();
			 student.SEX=source.readString();
			 student.ZGXL=source.readString();
			 student.BJ=source.readString();
			 student.JZSSJD=source.readString();
			 student.SFZ1=source.readString();
			 student.XYXX_SHYY=source.readString();
			 student.SFZ2=source.readString();
			 student.SFSH=source.readString();
			 student.SHI=source.readString();
			 student.GJDQ=source.readString();
			 student.BMRQ=source.readString();
			 student.ZJLX=source.readString();
			 student.SHEN=source.readString();
			 student.RYLB=source.readString();
			 student.DXSSTUDENT_ID=source.readString();
			 student.ZJHM=source.readString();
			 student.HKXZ=source.readString();
			 student.YDDH=source.readString();
			 student.SXQM=source.readString();
			 student.YDDHHM=source.readString();
			 student.BRITHDAY=source.readString();
			 student.NAME=source.readString();
			 student.LXDH=source.readString();
			 student.MINZU=source.readString();
			 student.ZP=source.readString();
			 student.XL=source.readString();
			 student.XSZ1=source.readString();
			 student.HJDZ=source.readString();
			 student.XSZ2=source.readString();
			 return student;
		 }
		 // Lets the framework allocate a typed array when reading arrays of Student. The slots
		 // start as null and are then filled one by one through createFromParcel.
		 public Student[] newArray(int size) {
			 return new Student[size];
		 }
	};
}

/*
 * Static date helpers built on SimpleDateFormat, DateFormat and Calendar. They parse strings to
 * Dates or epoch milliseconds, shift a Date by hours, minutes, days or months, format the current
 * time, and place a date string relative to now. The relative checks (isToday, isTommorow,
 * isHouTian, TimeGetTextByDate) all parse through getDateBuString, so their input must match the
 * default locale's date-time format, while getTimeByDateStr and dateCompare expect yyyy-MM-dd
 * HH:mm:ss. Each call builds its own formatter or Calendar, so calls share no state.
 */
package com.melbevio.androidcnx;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	
	
	/**
	 * 用于通过 2015-11-12 12:11:39 这样的串返回一个gettime timeinmillis
	 * @param datestring
	 * @return
	 * @throws ParseException
	 */
	public static long getTimeByDateStr(String datestring) throws ParseException{
		
		// The pattern uses 24-hour HH and the default time zone, so 2015-11-12 12:11:39 becomes
		// that local instant.
		SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		
		 
		// Throws ParseException when the start of the string does not fit the pattern; text after
		// a match is ignored.
		Date date = sf1.parse(datestring);
		
		
		 
		return date.getTime();
	
	}
	
	
	/**
	 * 获得当前时间的timar
	 * @return
	 */
	public static long getCurrentTime(){
		
		return System.currentTimeMillis();
	
	}
	
	public static Date addHourOfDate(Date dt,int hour){
	        Calendar rightNow = Calendar.getInstance();
	        rightNow.setTime(dt);
	        // Calendar.add carries overflow into higher fields, so 23:00 on the 1st plus 25 hours
	        // gives 00:00 on the 3rd; negative values move backward.
	        rightNow.add(Calendar.HOUR_OF_DAY,hour);
	        return rightNow.getTime();
	    }
	    
	    public static Date addMinuteOfDate(Date dt,int minute){
	        Calendar rightNow = Calendar.getInstance();
	        rightNow.setTime(dt);
	        rightNow.add(Calendar.MINUTE, minute);
	        return rightNow.getTime();
	    }

	    /**
	    * 对时间date的天数增减
	    * @param dt
	    * @param day
	    * @return Date
	    */

	    static public Date addDayOfDate(Date dt, int day) {
	        Calendar rightNow = Calendar.getInstance();
	        rightNow.setTime(dt);
	        rightNow.add(Calendar.DATE, day);
	        return rightNow.getTime();
	    }
	    
	    
	    static public Date addMonthOfDate(Date dt, int month){
	    	
	    	Calendar rightNow = Calendar.getInstance();
	        rightNow.setTime(dt);
	        // Adding months clamps the day to the target month's length, so January 31 plus 1
	        // gives the last day of February.
	        rightNow.add(Calendar.MONTH, month);
	        return rightNow.getTime();
	    }
	    
	    
	    static public String getDateStringByDate(Date date){
	    	// The z letter appends the default time zone's short name.
	    	return getDateStringByDate(date,"yyyy-MM-dd 'at' HH:mm:ss z");
		}
	    
	    static public String getDateStringByDate(Date date,String format){
	    	
	    	SimpleDateFormat myFmt2=new SimpleDateFormat(format);
	    	
	    	return myFmt2.format(date);
	    	
			
		}
	    
	    
	    static public Date getCurrentDate(){
	    	Date date = new Date(System.currentTimeMillis());
	    	
	    	return date;
	    	
		}
	    
	    static public String getCurrentDateString(){
	    	// This default pattern has two spaces between date and time, unlike the single space
	    	// in the other patterns here.
	    	return getCurrentDateString("yyyy-MM-dd  HH:mm:ss");
		}
	    static public String getCurrentDateString(String formatestring){
	    	SimpleDateFormat sDateFormat= new SimpleDateFormat(formatestring);

	    String date = sDateFormat .format(new Date(System.currentTimeMillis()));
	    	
	    	return date;
	    	
		}
	    
	   
	    
	    static public boolean IsFuture(String datestring) throws ParseException{
	    	// The current time, to the second, is passed as date1, so this is true only when it is
	    	// strictly earlier than datestring.
	    	return DateHelper.dateCompare(DateHelper.getCurrentDateString(), datestring);
	    }
	    
	    
	    
	    static public Date getDateBuString(String datestring) throws ParseException{

		    
		  // getDateTimeInstance uses the default locale's medium date and time style, so the
		  // accepted input depends on the device locale.
		  DateFormat sdf = DateFormat.getDateTimeInstance();  
		  Date dd = sdf.parse(datestring); 
		  
		  return dd;
		  
	  }
	    
	    static public String TimeGetTextByDate(String dateString) throws ParseException{
			
			String str =dateString;
	    	
	    	// Whole minutes elapsed since dateString; integer division truncates, so 150 seconds
	    	// gives 2.
	    	long del = (System.currentTimeMillis()-getDateBuString(dateString).getTime())/60/1000;
	    	if(del<60){
	    		str = (int)Math.ceil(del)+"分钟前";
	    	}		    	
	    	else if (del<24*60){
	    		// del/60 is long division, so 119 minutes reads as 1 hour.
	    		str = (int)Math.ceil(del/60)+"小时前";
	    	}		    	
	    	else if (del<24*60*30){
	    		str = (int)Math.ceil(del/60/24)+"天前";
	    	}else{
	    		// At 30 days (43200 minutes) or more, the input string is returned unchanged.
	    		str = dateString;
	    	}
	  		return str;		
		}
	    
	    static public boolean isToday(String datesting) throws ParseException{
	    	
	    	Date msgD = DateHelper.getDateBuString(datesting);
	    	Date date = new Date();
	    	
	    	// The Date getters read fields in the default time zone; getYear is offset from 1900
	    	// on both sides, so comparing them still works.
	    	if(msgD.getYear()==date.getYear() && msgD.getMonth()==date.getMonth() && msgD.getDate() ==date.getDate()){
	    		return true;
	    	}
	    	else{
	    		return false;
	    	}
	    	
	    	
	    }
	    
	    static public boolean isTommorow(String datesting) throws ParseException{
	    	
	    	Date msgD = DateHelper.getDateBuString(datesting);
	    	// Tomorrow is computed with Calendar, so rollover is handled, e.g. December 31 gives
	    	// January 1 of the next year.
	    	Date date = addDayOfDate(new Date(), 1);
	    	
	    	if(msgD.getYear()==date.getYear() && msgD.getMonth()==date.getMonth() && msgD.getDate()==date.getDate()){
	    		return true;
	    	}
	    	else{
	    		return false;
	    	}
	    	
	    }
	    
	    static public boolean isHouTian(String datesting) throws ParseException{
	    	
	    	Date msgD = DateHelper.getDateBuString(datesting);
	    	
	    	// Same field comparison as isTommorow, but two days ahead.
	    	Date date = addDayOfDate(new Date(), 2);
	    	
	    	if(msgD.getYear()==date.getYear() && msgD.getMonth()==date.getMonth() && msgD.getDate()==date.getDate()){
	    	return true;
	    	}
	    	else{
	    	return false;
	    	}
	    	
	    	}
	    
	    
	    /**
	     * date1 是不是在date2的前边
	     * @param date1
	     * @param date2
	     * @return
	     * @throws ParseException
	     */
	    public static boolean dateCompare(String date1,String date2)  throws ParseException{  
	        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";  
	   
	        //date1 date2 格式：1900-01-01 23:00:00  
	        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);  
	   
	        //*********比较日期大小******  
			if (date1 == null || date1 == "" || date1.equals("")) {
				// A null or empty argument is replaced by the current time in the same pattern, so
				// it is compared against now.
				date1 = getCurrentDateString(DATE_FORMAT);
			}
			if (date2 == null || date2 == "" || date2.equals("")) {
				date2 = getCurrentDateString(DATE_FORMAT);
			}
	        Date date3 = sdf.parse(date1);  
	        Date date4 = sdf.parse(date2);  
	   
	        //Date类也有compareTo方法  
	        boolean result = false;
	        // Console output only; it does not affect the result.
	        System.out.println("date1 : " + sdf.format(date3));  
	        System.out.println("date2 : " + sdf.format(date4));  
	           
	        // Only the strictly-before branch sets true; after and equal both return false, e.g.
	        // 10:00:00 against 10:00:01 gives true.
	        if (date3.compareTo(date4) > 0) {  
	            System.out.println("Date1 时间在 Date2 之后");  
	        } else if (date3.compareTo(date4) < 0) {
	            result =true;
	        	System.out.println("Date1 时间在 Date2 之前");  
	        } else if (date3.compareTo(date4) == 0) {  
	            System.out.println("Date1 时间与 Date2 相等");
	        } else {  
	            System.out.println("程序怎么会运行到这里?正常应该不会");
	        }
	           
	        return result;  
	    }  
	    
}

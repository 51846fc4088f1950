/*
 * Keeps the app's users, parties and money transactions in a local SQLite database at schema
 * version 2, and converts rows to and from Supplier, Customer and Transaction objects. Ownership
 * runs through the user columns: a party row's user column holds the owner id from
 * Customer.getUserId(), and a money row's user column holds its party's id. That is how the party
 * readers attach each party's transactions. Most public methods fetch the helper's writable
 * connection and close it when done. The methods that take an SQLiteDatabase work on the handle
 * onUpgrade receives and leave it open. Readers that run a money query inside an open party cursor
 * pass isLast true, so the inner call does not close the connection the outer cursor still needs.
 */
package com.selletor.datas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selletor.utils.AppPreferences;
import com.selletor.utils.DebugLog;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper runs onCreate or onUpgrade the first time getWritableDatabase opens the file.
 * Which one runs depends on the stored version compared with the version given to super.
 */
public class KhatagramDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Read and written only during the version 1 upgrade, to seed the default user row.
     */
    private AppPreferences preferences;

    public KhatagramDatabaseHelper(Context context)
    {
        // The version here and the value from getSchemaVersion are separate literals, so changing
        // one without the other makes them disagree.
        super(context, "Khatagram.db", null, 2);
        preferences = new AppPreferences(context);
    }

    /**
     * Returns a hard-coded copy of the version passed to super, not the version read from the open
     * database.
     */
    public int getSchemaVersion()
    {
        return 2;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        DebugLog.log("Helper", "onCreate");
        // Column order matters for tbl_money. The money readers fetch columns by position, 0 to 9:
        // id, user, title, description, date, alert_date, alert_status, money_amount, money_type,
        // tag. alert_date_money at position 10 is never read back.
        db.execSQL("CREATE TABLE tbl_notes(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,title TEXT,description TEXT,date TEXT,alert_date TEXT,alert_status TEXT,tag TEXT)");
        db.execSQL("CREATE TABLE tbl_memos(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,title TEXT,description TEXT,date TEXT)");
        db.execSQL("CREATE TABLE tbl_expenses(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,exp_title TEXT,exp_description TEXT,exp_category TEXT,exp_date TEXT,exp_amount NUMBER)");
        db.execSQL("CREATE TABLE tbl_incomes(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,inc_title TEXT,inc_description TEXT,inc_category TEXT,inc_date TEXT,inc_amount NUMBER)");
        db.execSQL("CREATE TABLE tbl_money(id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,title TEXT,description TEXT,date TEXT,alert_date TEXT,alert_status TEXT,money_amount NUMBER,money_type TEXT,tag TEXT,alert_date_money TEXT)");
        db.execSQL("CREATE TABLE tbl_party(party_id INTEGER PRIMARY KEY AUTOINCREMENT,user TEXT,party_address TEXT,party_name TEXT,party_email TEXT,party_mobile TEXT,party_mobile_whatsapp TEXT,party_note TEXT,date TEXT)");
        DebugLog.log("Helper", "onCreate Tables Done");
        // Must stay identical to the tbl_user definition in onUpgrade's version 1 path, or
        // upgraded and fresh installs end up with different user tables.
        db.execSQL("CREATE TABLE tbl_user(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT,is_collection_default TEXT,is_sms_on_default TEXT,is_sms_on_via_sms_default TEXT,extra_detail TEXT,name TEXT,address TEXT,mobile TEXT)");
        DebugLog.log("Helper", "onCreate Tables Done User");
        DebugLog.log("Helper", "onCreate Tables Completed");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        DebugLog.log("OnUpdate", oldVersion+" vs "+newVersion);
        // Version 1 had no user table: create it, add a default user from the preferences and assign all parties to it
        if(oldVersion==1&&newVersion>1){
            db.execSQL("CREATE TABLE tbl_user(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT,is_collection_default TEXT,is_sms_on_default TEXT,is_sms_on_via_sms_default TEXT,extra_detail TEXT,name TEXT,address TEXT,mobile TEXT)");
            // Everything below uses the db handle passed in, because SQLiteOpenHelper throws if
            // getWritableDatabase is called again while it is still opening the database.
            Supplier supplier=new Supplier();
            // The table was created on the line above, so the count is normally 0 and the seeding
            // runs.
            if(countUsersFromDb(db)==0)
            {
                // The default user gets user_id "0". getAllPartiesFromDb stamps that same "0" on
                // every party, which is what ties the existing parties to this user.
                preferences.setUserId("0");
                supplier.setUserId(preferences.getUserId());
                supplier.setAddress(preferences.getUserAddress());
                supplier.setMobile(preferences.getUserMobile());
                // Flags are stored as the strings "1" and "0".
                supplier.setName(preferences.getUserName());
                supplier.setCollectionDefault(preferences.isCollectionDefault()?"1":"0");
                supplier.setSmsOnDefault(preferences.isSmsOnDefault()?"1":"0");
                // Forced to "1" whatever the preferences hold, unlike the two flags above it.
                supplier.setSmsOnViaSmsDefault("1");
                insertUser(supplier, db);
                // Reassigns every existing party row to user "0". getAllPartiesFromDb also loads
                // each party's transactions, but updatePartyList only writes the party columns.
                updatePartyList(getAllPartiesFromDb(db),db);
            }
            // Returning here skips the drops below, so version 1 data survives.
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS tbl_notes");
        db.execSQL("DROP TABLE IF EXISTS tbl_memos");
        db.execSQL("DROP TABLE IF EXISTS tbl_party");
        db.execSQL("DROP TABLE IF EXISTS tbl_expenses");
        db.execSQL("DROP TABLE IF EXISTS tbl_incomes");
        db.execSQL("DROP TABLE IF EXISTS tbl_money");
        db.execSQL("DROP TABLE IF EXISTS tbl_user");
        // Rebuilds the empty schema after the drops, using the same statements as a fresh install.
        onCreate(db);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert cast to int, or -1 if the insert fails. It
     * closes the helper's connection afterwards.
     */
    public int addUser(Supplier user)
    {
        DebugLog.log("Adding User", "USER ID GENERATED: "+user.getId()+" USER ID: "+user.getUserId()+"\nNAME: "+user.getName()+"\nCOLLECTION ON: "+user.getCollectionDefault()+"\nADDRESS: "+user.getAddress()+"\nMOBILE: "+user.getMobile()+"\nSMS ON DEFAULT: "+user.getSmsOnDefault()+"\nSMS VIA SMS ON DEFAULT: "+user.getSmsOnViaSmsDefault()+"\nEXTRAS: "+user.getExtraDetail());
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("name", user.getName());
        values.put("user_id", user.getUserId());
        values.put("address", user.getAddress());
        values.put("extra_detail", user.getExtraDetail());
        values.put("is_collection_default", user.getCollectionDefault());
        values.put("is_sms_on_default", user.getSmsOnDefault());
        values.put("is_sms_on_via_sms_default", user.getSmsOnViaSmsDefault());
        values.put("mobile", user.getMobile());
        int moneyPos=(int)db.insert("tbl_user", null, values);
        db.close();
        return moneyPos;
    }

    /**
     * Writes the same columns as addUser but on the caller's db and without closing it, so
     * onUpgrade can use it mid-upgrade. Returns the row id, or -1 on failure.
     */
    public int insertUser(Supplier user, SQLiteDatabase db)
    {
        DebugLog.log("Adding User", "USER: "+user.getId()+"USER ID: "+user.getUserId()+"\nNAME: "+user.getName()+"\nCOLLECTION ON: "+user.getCollectionDefault()+"\nADDRESS: "+user.getAddress()+"\nMOBILE: "+user.getMobile()+"\nSMS ON DEFAULT: "+user.getSmsOnDefault()+"\nSMS VIA SMS ON DEFAULT: "+user.getSmsOnViaSmsDefault()+"\nEXTRAS: "+user.getExtraDetail());
        ContentValues values=new ContentValues();
        values.put("name", user.getName());
        values.put("user_id", user.getUserId());
        values.put("address", user.getAddress());
        values.put("extra_detail", user.getExtraDetail());
        values.put("is_collection_default", user.getCollectionDefault());
        values.put("is_sms_on_default", user.getSmsOnDefault());
        values.put("is_sms_on_via_sms_default", user.getSmsOnViaSmsDefault());
        values.put("mobile", user.getMobile());
        int moneyPos=(int)db.insert("tbl_user", null, values);
        return moneyPos;
    }

    /**
     * Returns each party's updated-row count followed by a comma, in list order. Two matched
     * parties give "1,1,", one matched and one missing give "1,0,", and an empty list gives "". It
     * does not close db.
     */
    public String updatePartyList(ArrayList<Customer> parties, SQLiteDatabase db)
    {
        // Grows by string concatenation once per party, so cost grows with the number of parties.
        String list="";
        for(int i=0;i<parties.size();i++) {
            Customer party=parties.get(i);
            DebugLog.log("Updating Party", "USER: "+ party.getUserId()+"\nNAME: "+ party.getName()+"\nEMAIL: "+ party.getEmail()+"\nADDRESS: "+ party.getAddress()+"\nMOBILE: "+ party.getMobile()+"\nMOBILE WHATSAPP: "+ party.getWhatsApp()+"\nNOTE: "+ party.getMobile());
            ContentValues values = new ContentValues();
            values.put("user", party.getUserId());
            values.put("party_address", party.getAddress());
            values.put("party_email", party.getEmail());
            values.put("party_mobile", party.getMobile());
            values.put("party_mobile_whatsapp", party.getWhatsApp());
            values.put("party_note", party.getNote());
            values.put("party_name", party.getName());
            // Rows are matched by party_id taken from getId(), the same field the party readers
            // fill from that column.
            int updated = db.update("tbl_party", values, "party_id = ?", new String[]{"" + party.getId()});
            list+=updated+",";
        }
        DebugLog.log("Updated",list);
        return list;
    }

    /**
     * Returns the number of rows changed, 0 when no user has that row id. user_id itself is also
     * rewritten from the object.
     */
    public int updateUser(Supplier user)
    {
        DebugLog.log("Adding User", "USER: "+user.getId()+"USER ID: "+user.getUserId()+"\nNAME: "+user.getName()+"\nCOLLECTION ON: "+user.getCollectionDefault()+"\nADDRESS: "+user.getAddress()+"\nMOBILE: "+user.getMobile()+"\nSMS ON DEFAULT: "+user.getSmsOnDefault()+"\nSMS VIA SMS ON DEFAULT: "+user.getSmsOnViaSmsDefault()+"\nEXTRAS: "+user.getExtraDetail());
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("name", user.getName());
        values.put("address", user.getAddress());
        values.put("extra_detail", user.getExtraDetail());
        values.put("is_collection_default", user.getCollectionDefault());
        values.put("is_sms_on_default", user.getSmsOnDefault());
        values.put("is_sms_on_via_sms_default", user.getSmsOnViaSmsDefault());
        values.put("mobile", user.getMobile());
        // Matches on the row id from getId(), not on the text user_id column.
        int moneyPos=db.update("tbl_user", values, "id = ?", new String[]{""+user.getId()});
        DebugLog.log("UPDATE", moneyPos+"");
        db.close();
        return moneyPos;
    }

    /**
     * The user column is rewritten too, so this call can move a party to another owner.
     */
    public int updateParty(Customer party)
    {
        DebugLog.log("Updating Party", "USER: "+ party.getUserId()+"\nNAME: "+ party.getName()+"\nEMAIL: "+ party.getEmail()+"\nADDRESS: "+ party.getAddress()+"\nMOBILE: "+ party.getMobile()+"\nMOBILE WHATSAPP: "+ party.getWhatsApp()+"\nNOTE: "+ party.getMobile());
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("user", party.getUserId());
        values.put("party_address", party.getAddress());
        values.put("party_email", party.getEmail());
        values.put("party_mobile", party.getMobile());
        values.put("party_mobile_whatsapp", party.getWhatsApp());
        values.put("party_note", party.getNote());
        values.put("party_name", party.getName());
        // Returns 0 when no party has the id from getId().
        int moneyPos=db.update("tbl_party",values,"party_id = ?", new String[]{""+party.getId()});
        db.close();
        return moneyPos;
    }

    /**
     * Rows are matched by id from getId(). The user column is not rewritten, so a transaction
     * cannot be moved to another party here.
     */
    public int updateMoney(Transaction transaction)
    {
        DebugLog.log("UpdateMoneyID", ""+transaction.getId());
        DebugLog.log("UpdateMoneyTi", ""+transaction.getTitle());
        DebugLog.log("UpdateMoneyDes", ""+transaction.getDescription());
        DebugLog.log("UpdateMoneyAle", ""+transaction.getDateTime());
        DebugLog.log("UpdateMoneyDate", ""+transaction.getDate());
        DebugLog.log("UpdateMoneySt", ""+transaction.getDateSet());
        DebugLog.log("UpdateMoneyAmt", ""+transaction.getAmount());
        DebugLog.log("UpdateMoneyTy", ""+transaction.getType());
        DebugLog.log("UpdateMoneyTag", ""+transaction.getTag());

        // Only the listed columns change. The id and user columns keep their stored values.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("title", transaction.getTitle());
        values.put("description", transaction.getDescription());
        values.put("alert_date", transaction.getDateTime());
        values.put("date", transaction.getDate());
        values.put("alert_status", transaction.getDateSet());
        values.put("money_amount", transaction.getAmount());
        values.put("money_type", transaction.getType());
        values.put("tag", transaction.getTag());
        // Takes the part of getDateTime() before the first "/" and reverses its dash-separated
        // order. "a-b-c/x" is stored as "c-b-a". A null date/time throws NullPointerException.
        values.put("alert_date_money", reverseDateOrder(transaction.getDateTime().split("/")[0]));
        // Returns the number of matched rows, 0 or 1, since id is the primary key.
        int moneyPos=db.update("tbl_money",values,"id = ?", new String[]{""+transaction.getId()});
        db.close();
        return moneyPos;
    }

    /**
     * Needs at least three dash-separated parts, or indexing throws
     * ArrayIndexOutOfBoundsException. Extra parts are dropped, so "1-2-3" becomes "3-2-1" and
     * "1-2-3-4" becomes "3-2-1".
     */
    private String reverseDateOrder(String orderedStr)
    {
        String[]orders=orderedStr.split("-");
        return orders[2]+"-"+orders[1]+"-"+orders[0];
    }

    /**
     * Returns the new party_id, which is the AUTOINCREMENT row id, or -1 if the insert fails. A
     * caller that needs to attach money rows to the new party must use this value.
     */
    public int addParty(Customer party)
    {
        DebugLog.log("Adding Party", "USER: "+ party.getUserId()+"\nNAME: "+ party.getName()+"\nEMAIL: "+ party.getEmail()+"\nADDRESS: "+ party.getAddress()+"\nMOBILE: "+ party.getMobile()+"\nMOBILE WHATSAPP: "+ party.getWhatsApp()+"\nNOTE: "+ party.getMobile());
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("user", party.getUserId());
        values.put("party_address", party.getAddress());
        values.put("party_email", party.getEmail());
        values.put("party_mobile", party.getMobile());
        values.put("party_mobile_whatsapp", party.getWhatsApp());
        values.put("party_note", party.getNote());
        values.put("party_name", party.getName());
        int moneyPos=(int)db.insert("tbl_party", null, values);
        db.close();
        return moneyPos;
    }

    /**
     * The user column receives getPartyId(). The money readers query that column with a party id, so
     * it must hold the owning party's party_id.
     */
    public int addMoney(Transaction transaction)
    {
        DebugLog.log("Adding Money", "USER: "+transaction.getPartyId()+" T:"+transaction.getTitle()+" D:"+transaction.getDescription()+" Da:"+transaction.getDate()+" Amt: "+transaction.getAmount()+" Ty: "+transaction.getType()+" Alert Date: "+transaction.getDateTime()+" Alert Status: "+transaction.getDateSet());
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("user", transaction.getPartyId());
        values.put("title", transaction.getTitle());
        values.put("description", transaction.getDescription());
        values.put("date", transaction.getDate());
        values.put("alert_date", transaction.getDateTime());
        values.put("alert_status", transaction.getDateSet());
        values.put("money_amount", transaction.getAmount());
        values.put("money_type", transaction.getType());
        values.put("tag", transaction.getTag());
        // Applies the same split and reverse as updateMoney, so a null or short date/time makes
        // the insert throw before anything is written.
        values.put("alert_date_money", reverseDateOrder(transaction.getDateTime().split("/")[0]));
        // Returns the new money row id, or -1 on failure.
        int moneyPos=(int)db.insert("tbl_money", null, values);
        db.close();
        return moneyPos;
    }

    public int deleteMoney(Transaction transaction)
    {
        // Unlike the add and update methods, leaves the helper's connection open.
        SQLiteDatabase db=this.getWritableDatabase();
        // Matches on id from getId(). Returns the number of rows removed, 0 or 1.
        int deleted=db.delete("tbl_money", "id = ?", new String[]{""+transaction.getId()});
        return deleted;
    }

    /**
     * Returns the number of party rows deleted. Money rows whose user column holds this party id
     * stay in tbl_money.
     */
    public int deleteParty(String userId,String partyId,boolean isAdmin)
    {
        DebugLog.log("USER", userId+" & "+partyId);
        SQLiteDatabase db=this.getWritableDatabase();
        if(isAdmin)
            return db.delete("tbl_party", "party_id = ?", new String[]{partyId});
        // Other callers must also match the owner. A party owned by a different user id gives 0
        // and nothing is removed.
        return db.delete("tbl_party", "user = ? AND party_id = ?", new String[]{userId, partyId});
    }

    /**
     * Matches the numeric row id column, so the argument is that id as text, not the user_id
     * value. Parties owned by the user are left in place.
     */
    public int deleteUser(String usertId)
    {
        DebugLog.log("USER", usertId);
        SQLiteDatabase db=this.getWritableDatabase();
        return db.delete("tbl_user", "id = ?", new String[]{usertId});
    }

    // When isLast is true, the database is left open
    public ArrayList<Transaction>getMoneyList(int partyId, boolean isLast)
    {
        ArrayList<Transaction>moneyItemList=new ArrayList<Transaction>();
        SQLiteDatabase db=this.getWritableDatabase();
        // The party id is matched as text against the user column, the value addMoney stored from
        // getPartyId().
        Cursor cursorRead=db.query("tbl_money", null, "user = ?", new String[]{""+partyId}, null, null, null, null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllNotes", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Transaction moneyItem=new Transaction();
            moneyItem.setId(Integer.valueOf(cursorRead.getString(0)));
            moneyItem.setPartyId(cursorRead.getString(1));
            moneyItem.setTitle(cursorRead.getString(2));
            moneyItem.setDescription(cursorRead.getString(3));
            moneyItem.setDate(cursorRead.getString(4));
            moneyItem.setDateTime(cursorRead.getString(5));
            moneyItem.setDateSet(cursorRead.getString(6));
            // Parses the stored amount from its string form. A NULL money_amount makes
            // Double.valueOf throw, which ends the whole read.
            moneyItem.setAmount(Double.valueOf(cursorRead.getString(7)));
            moneyItem.setType(cursorRead.getString(8));
            moneyItem.setTag(cursorRead.getString(9));
            // counter always equals the list size here, so inserting at counter appends and keeps
            // cursor order.
            moneyItemList.add(counter, moneyItem);
            DebugLog.log("Get Money:", "id: "+moneyItem.getId()+" "+moneyItem.getTitle());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        if(!isLast)
        {
            db.close();
        }
        return moneyItemList;
    }

    /**
     * Same mapping as getMoneyList but on the caller's db. Passing isLast false closes the
     * caller's handle, so getAllPartiesFromDb passes true during onUpgrade.
     */
    public ArrayList<Transaction>getMoneyListFromDb(int partyId, boolean isLast, SQLiteDatabase db)
    {
        ArrayList<Transaction>moneyItemList=new ArrayList<Transaction>();
        Cursor cursorRead=db.query("tbl_money", null, "user = ?", new String[]{""+partyId}, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllNotes", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Transaction moneyItem=new Transaction();
            moneyItem.setId(Integer.valueOf(cursorRead.getString(0)));
            moneyItem.setPartyId(cursorRead.getString(1));
            moneyItem.setTitle(cursorRead.getString(2));
            moneyItem.setDescription(cursorRead.getString(3));
            moneyItem.setDate(cursorRead.getString(4));
            moneyItem.setDateTime(cursorRead.getString(5));
            moneyItem.setDateSet(cursorRead.getString(6));
            moneyItem.setAmount(Double.valueOf(cursorRead.getString(7)));
            moneyItem.setType(cursorRead.getString(8));
            moneyItem.setTag(cursorRead.getString(9));
            moneyItemList.add(counter, moneyItem);
            DebugLog.log("Get Money:", "id: "+moneyItem.getId()+" "+moneyItem.getTitle());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        if(!isLast)
        {
            db.close();
        }
        return moneyItemList;
    }

    /**
     * The userId argument is compared with the user column, which addMoney fills with the party
     * id. The range therefore selects one party's transactions between the start and end strings.
     */
    public ArrayList<Transaction>getMoneyByDateRange(int userId, boolean isLast, String start, String end)
    {
        ArrayList<Transaction>moneyItemList=new ArrayList<Transaction>();
        SQLiteDatabase db=this.getWritableDatabase();
        // BETWEEN on the TEXT date column compares strings and includes both ends. The range is in
        // calendar order only if the stored date format sorts as text. The date column is filled
        // from Transaction.getDate().
        Cursor cursorRead=db.query("tbl_money", null, "user = ? AND date BETWEEN ? AND ? ", new String[]{""+userId, start, end}, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllNotes", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Transaction moneyItem=new Transaction();
            moneyItem.setId(Integer.valueOf(cursorRead.getString(0)));
            moneyItem.setPartyId(cursorRead.getString(1));
            moneyItem.setTitle(cursorRead.getString(2));
            moneyItem.setDescription(cursorRead.getString(3));
            moneyItem.setDate(cursorRead.getString(4));
            moneyItem.setDateTime(cursorRead.getString(5));
            moneyItem.setDateSet(cursorRead.getString(6));
            moneyItem.setAmount(Double.valueOf(cursorRead.getString(7)));
            moneyItem.setType(cursorRead.getString(8));
            moneyItem.setTag(cursorRead.getString(9));
            moneyItemList.add(counter, moneyItem);
            DebugLog.log("Get Money:", "id: "+moneyItem.getId()+" "+moneyItem.getTitle());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        if(!isLast)
        {
            db.close();
        }
        return moneyItemList;
    }

    /**
     * Matches the text user_id column, not the row id. If several rows share a user_id, only the
     * first is returned. Returns null when there is none, and closes the connection on both paths.
     */
    public Supplier getUserByUserId(String userId)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursorRead=db.query("tbl_user", null, "user_id = ?", new String[]{userId}, null, null, null, null);
        // Checking the count before moveToFirst keeps the empty case away from reading a row that
        // does not exist.
        if(cursorRead.getCount()>0){
            cursorRead.moveToFirst();
            DebugLog.log("Count Get Single Memo: id", cursorRead.getCount()+"---"+userId);
            Supplier userInfo=new Supplier();
            // User columns are looked up by name, so this read does not depend on column order,
            // unlike the money readers.
            userInfo.setId(Integer.valueOf(cursorRead.getString(cursorRead.getColumnIndex("id"))));
            userInfo.setUserId(cursorRead.getString(cursorRead.getColumnIndex("user_id")));
            userInfo.setName(cursorRead.getString(cursorRead.getColumnIndex("name")));
            userInfo.setAddress(cursorRead.getString(cursorRead.getColumnIndex("address")));
            userInfo.setExtraDetail(cursorRead.getString(cursorRead.getColumnIndex("extra_detail")));
            userInfo.setMobile(cursorRead.getString(cursorRead.getColumnIndex("mobile")));
            userInfo.setSmsOnViaSmsDefault(cursorRead.getString(cursorRead.getColumnIndex("is_sms_on_via_sms_default")));
            userInfo.setSmsOnDefault(cursorRead.getString(cursorRead.getColumnIndex("is_sms_on_default")));
            userInfo.setCollectionDefault(cursorRead.getString(cursorRead.getColumnIndex("is_collection_default")));
            DebugLog.log("Get Single User:", "id: "+userInfo.getId()+" Title: "+userInfo.getName());
            cursorRead.close();
            db.close();
            return userInfo;
        }
        cursorRead.close();
        db.close();
        return null;
    }

    /**
     * Returns every party whose user column equals userId, each with its transactions attached.
     * The connection is closed only after the loop.
     */
    public ArrayList<Customer>getPartiesByUser(String userId)
    {
        ArrayList<Customer>customers=new ArrayList<Customer>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursorRead=db.query("tbl_party", null, "user = ?", new String[]{""+userId}, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllParties", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Customer c=new Customer();
            // party_id becomes getId() and the owning user becomes getUserId(), the same fields
            // the writers use for matching and ownership.
            c.setId(Integer.valueOf(cursorRead.getString(cursorRead.getColumnIndex("party_id"))));
            c.setName(cursorRead.getString(cursorRead.getColumnIndex("party_name")));
            c.setUserId(cursorRead.getString(cursorRead.getColumnIndex("user")));
            c.setEmail(cursorRead.getString(cursorRead.getColumnIndex("party_email")));
            c.setWhatsApp(cursorRead.getString(cursorRead.getColumnIndex("party_mobile_whatsapp")));
            c.setMobile(cursorRead.getString(cursorRead.getColumnIndex("party_mobile")));
            c.setNote(cursorRead.getString(cursorRead.getColumnIndex("party_note")));
            c.setAddress(cursorRead.getString(cursorRead.getColumnIndex("party_address")));
            // Runs a nested query for each party, so loading N parties runs N+1 queries.
            c.setTransactions(getMoneyList(c.getId(), true));
            customers.add(counter, c);
            DebugLog.log("Get Party:", "ID: "+c.getId()+"\nNAME: "+c.getName()+"\nMOBILE: "+c.getMobile()+"\nMOBILE WHATSAPP: "+c.getWhatsApp()+"\nEMAIL: "+c.getEmail()+"\nNOTE: "+c.getNote()+" USER: "+c.getUserId());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        db.close();
        return customers;
    }

    /**
     * Returns every party regardless of owner, with transactions, by the same mapping as
     * getPartiesByUser.
     */
    public ArrayList<Customer>getAllParties()
    {
        ArrayList<Customer>customers=new ArrayList<Customer>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursorRead=db.query("tbl_party", null, null, null, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllParties", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Customer c=new Customer();
            c.setId(Integer.valueOf(cursorRead.getString(cursorRead.getColumnIndex("party_id"))));
            c.setName(cursorRead.getString(cursorRead.getColumnIndex("party_name")));
            c.setUserId(cursorRead.getString(cursorRead.getColumnIndex("user")));
            c.setEmail(cursorRead.getString(cursorRead.getColumnIndex("party_email")));
            c.setWhatsApp(cursorRead.getString(cursorRead.getColumnIndex("party_mobile_whatsapp")));
            c.setMobile(cursorRead.getString(cursorRead.getColumnIndex("party_mobile")));
            c.setNote(cursorRead.getString(cursorRead.getColumnIndex("party_note")));
            c.setAddress(cursorRead.getString(cursorRead.getColumnIndex("party_address")));
            c.setTransactions(getMoneyList(c.getId(), true));
            customers.add(counter, c);
            DebugLog.log("Get Party:", "ID: "+c.getId()+"\nNAME: "+c.getName()+"\nMOBILE: "+c.getMobile()+"\nMOBILE WHATSAPP: "+c.getWhatsApp()+"\nEMAIL: "+c.getEmail()+"\nNOTE: "+c.getNote()+" USER: "+c.getUserId());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        db.close();
        return customers;
    }

    /**
     * Reads all parties on the caller's db for the version 1 upgrade and leaves db open.
     */
    public ArrayList<Customer>getAllPartiesFromDb(SQLiteDatabase db)
    {
        ArrayList<Customer>customers=new ArrayList<Customer>();
        Cursor cursorRead=db.query("tbl_party", null, null, null, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllParties", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Customer c=new Customer();
            c.setId(Integer.valueOf(cursorRead.getString(cursorRead.getColumnIndex("party_id"))));
            c.setName(cursorRead.getString(cursorRead.getColumnIndex("party_name")));
            // The stored owner is ignored and every party is set to "0", the user_id seeded in
            // onUpgrade. updatePartyList then writes that value into each row.
            c.setUserId("0");
            c.setEmail(cursorRead.getString(cursorRead.getColumnIndex("party_email")));
            c.setWhatsApp(cursorRead.getString(cursorRead.getColumnIndex("party_mobile_whatsapp")));
            c.setMobile(cursorRead.getString(cursorRead.getColumnIndex("party_mobile")));
            c.setNote(cursorRead.getString(cursorRead.getColumnIndex("party_note")));
            c.setAddress(cursorRead.getString(cursorRead.getColumnIndex("party_address")));
            // isLast true stops getMoneyListFromDb from closing the upgrade's db between parties.
            c.setTransactions(getMoneyListFromDb(c.getId(), true, db));
            customers.add(counter, c);
            DebugLog.log("Get Party:", "ID: "+c.getId()+"\nNAME: "+c.getName()+"\nMOBILE: "+c.getMobile()+"\nMOBILE WHATSAPP: "+c.getWhatsApp()+"\nEMAIL: "+c.getEmail()+"\nNOTE: "+c.getNote()+" USER: "+c.getUserId());
            cursorRead.moveToNext();
            counter++;
        }
        cursorRead.close();
        return customers;
    }

    /**
     * Returns all user rows in query order and closes the connection.
     */
    public ArrayList<Supplier>getAllUsers()
    {
        ArrayList<Supplier>users=new ArrayList<Supplier>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursorRead=db.query("tbl_user", null, null, null, null, null, null, null);
        cursorRead.moveToFirst();
        int counter=0;
        while(!cursorRead.isAfterLast())
        {
            DebugLog.log("GetAllUsers", cursorRead.getString(0)+" Size: "+cursorRead.getCount());
            Supplier u=new Supplier();
            u.setId(Integer.valueOf(cursorRead.getString(cursorRead.getColumnIndex("id"))));
            u.setUserId(cursorRead.getString(cursorRead.getColumnIndex("user_id")));
            u.setName(cursorRead.getString(cursorRead.getColumnIndex("name")));
            u.setAddress(cursorRead.getString(cursorRead.getColumnIndex("address")));
            u.setExtraDetail(cursorRead.getString(cursorRead.getColumnIndex("extra_detail")));
            u.setMobile(cursorRead.getString(cursorRead.getColumnIndex("mobile")));
            u.setSmsOnViaSmsDefault(cursorRead.getString(cursorRead.getColumnIndex("is_sms_on_via_sms_default")));
            u.setSmsOnDefault(cursorRead.getString(cursorRead.getColumnIndex("is_sms_on_default")));
            u.setCollectionDefault(cursorRead.getString(cursorRead.getColumnIndex("is_collection_default")));
            users.add(counter, u);
            counter++;
            DebugLog.log("Get User: "+counter, "USER: "+u.getId()+"USER ID: "+u.getUserId()+"\nNAME: "+u.getName()+"\nCOLLECTION ON: "+u.getCollectionDefault()+"\nADDRESS: "+u.getAddress()+"\nMOBILE: "+u.getMobile()+"\nSMS ON DEFAULT: "+u.getSmsOnDefault()+"\nSMS VIA SMS ON DEFAULT: "+u.getSmsOnViaSmsDefault()+"\nEXTRAS: "+u.getExtraDetail());
            cursorRead.moveToNext();
        }
        cursorRead.close();
        db.close();
        return users;
    }

    /**
     * Counts by loading every user row into a cursor and reading its size. 0 means no users.
     */
    public int countAllUsers()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursorRead=db.query("tbl_user", null, null, null, null, null, null, null);
        cursorRead.moveToFirst();
        DebugLog.log("Count Get Any Users:", cursorRead.getCount()+"---");
        int count=cursorRead.getCount()>0?cursorRead.getCount():0;
        cursorRead.close();
        db.close();
        return count;
    }

    /**
     * Same count as countAllUsers, but on the caller's db and without closing it, so onUpgrade can
     * call it.
     */
    public int countUsersFromDb(SQLiteDatabase db)
    {
        Cursor cursorRead=db.query("tbl_user", null, null, null, null, null, null, null);
        cursorRead.moveToFirst();
        DebugLog.log("Count Get Any Users:", cursorRead.getCount()+"---");
        int count=cursorRead.getCount()>0?cursorRead.getCount():0;
        cursorRead.close();
        return count;
    }
}

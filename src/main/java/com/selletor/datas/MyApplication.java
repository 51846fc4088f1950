/*
 * Application subclass that enables multidex before the app starts and constructs the database
 * helper with the application context. It also fills three static lists of labels
 * (expenseCategories, paymentTypes and categories). Other code reads these lists directly from the
 * fields or, for payment types, through getPaymentTypes.
 */
package com.selletor.datas;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;

public class MyApplication extends MultiDexApplication {

    /**
     * These static lists are null until onCreate runs, and each run assigns them fresh lists.
     * Because they are public and mutable, any caller can change them for the whole process.
     */
    public static ArrayList<String> expenseCategories;
    public static ArrayList<String> paymentTypes;
    public static ArrayList<String> categories;

    public static ArrayList<String> getPaymentTypes(){
        return paymentTypes;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that secondary dex files are loaded before
        // onCreate or any other app code needs their classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper instance is not kept. Only its construction with this application happens
        // here.
        new KhatagramDatabaseHelper(MyApplication.this);

        expenseCategories = new ArrayList<>();

        // Entries keep insertion order, so a list shows them in this order, with "Not Defined" in
        // the middle rather than at either end.
        expenseCategories.add("Beauty Parlour");
        expenseCategories.add("Education");
        expenseCategories.add("Installment");
        expenseCategories.add("Food");
        expenseCategories.add("House Rent");
        expenseCategories.add("Internet Usage");
        expenseCategories.add("Electricity Bill");
        expenseCategories.add("Milk");
        expenseCategories.add("Mobile Recharge");
        expenseCategories.add("Movie");
        expenseCategories.add("Not Defined");

        expenseCategories.add("Occasional");
        expenseCategories.add("Premium");
        expenseCategories.add("Service Fees");
        expenseCategories.add("Telephone Bill");
        expenseCategories.add("Travel");
        expenseCategories.add("Vehicle Fuel");

        paymentTypes = new ArrayList<>();
        paymentTypes.add("Payment");
        paymentTypes.add("Collection");

        categories = new ArrayList<>();
        categories.add("Bonus");
        categories.add("Fixed Deposite");
        categories.add("Gift/Prize");
        categories.add("Interest");
        categories.add("Loan");
        categories.add("Not Defined");
        categories.add("Provident Fund");
        categories.add("Salary");
        categories.add("Selling Items");

    }

}

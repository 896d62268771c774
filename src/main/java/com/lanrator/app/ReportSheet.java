package com.lanrator.app;

public class ReportSheet extends HomeSheetFragment {
}

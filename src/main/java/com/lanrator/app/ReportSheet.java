package com.lanrator.app;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReportSheet extends BottomSheetDialogFragment {
}

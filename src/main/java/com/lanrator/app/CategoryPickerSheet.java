package com.lanrator.app;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CategoryPickerSheet extends BottomSheetDialogFragment {
}

package com.torritra.enumeration

/** File formats a booth file or attachment can have; compared by name with the file's format. */
enum class FileFormatEnum {
    PDF,
    DOC,
    DOCX,
    PPT,
    PPTX,
    XLS,
    XLSX
}

#!/usr/bin/env python3
"""git merge driver for build/excluded.txt: a file stays out only while both sides keep it out;
a line that either side adds is kept. Set up with:
  git config merge.excluded.driver 'python3 build/merge-excluded.py %O %A %B'"""
import sys

base, ours, theirs = (open(p, encoding='utf-8').read().splitlines() for p in sys.argv[1:4])
kept = [l for l in ours if l in theirs or l not in base]
kept += [l for l in theirs if l not in base and l not in kept]
with open(sys.argv[2], 'w', encoding='utf-8') as f:
    f.write(''.join(l + '\n' for l in dict.fromkeys(kept)))
